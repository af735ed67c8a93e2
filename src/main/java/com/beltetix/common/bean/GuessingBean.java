/*
 * Holds one set of fields with plain accessors, except that the ball getters convert their stored
 * text to int and clones copies a chosen subset from another instance. a_ball and b_ball are
 * stored as Strings but read back as int, so their getters can throw where the other getters
 * cannot.
 */
package com.beltetix.common.bean;

/**
 * 竞猜
 */
public class GuessingBean {


    /**
     * Odds, betting limits and win are kept as Strings and returned as stored; no getter here
     * parses or validates them.
     */
    private String a_odds;
    private String b_odds;


    private Integer id;
    private String title;
    private Integer room_id;
    private String a_desc;
    private String b_desc;
    private Integer a_nop;
    private Integer b_nop;
    private String a_ball;
    private String b_ball;
    private String min_betting;
    private String max_betting;
    private Integer status;
    private String win;
    private String odds;
    private Integer sort;
    /**
     * recv and enddated_at are declared as Object, so readers must check the runtime type before
     * casting.
     */
    private Object recv;
    private Integer seal_mins;
    private String created_at;
    private String updated_at;
    private Object enddated_at;
    public String getA_odds() {
        return a_odds;
    }

    public void setA_odds(String a_odds) {
        this.a_odds = a_odds;
    }

    public String getB_odds() {
        return b_odds;
    }

    public void setB_odds(String b_odds) {
        this.b_odds = b_odds;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getRoom_id() {
        return room_id;
    }

    public void setRoom_id(Integer room_id) {
        this.room_id = room_id;
    }

    public String getA_desc() {
        return a_desc;
    }

    public void setA_desc(String a_desc) {
        this.a_desc = a_desc;
    }

    public String getB_desc() {
        return b_desc;
    }

    public void setB_desc(String b_desc) {
        this.b_desc = b_desc;
    }

    public Integer getA_nop() {
        return a_nop;
    }

    public void setA_nop(Integer a_nop) {
        this.a_nop = a_nop;
    }

    public Integer getB_nop() {
        return b_nop;
    }

    public void setB_nop(Integer b_nop) {
        this.b_nop = b_nop;
    }

    /**
     * Parses a_ball as a double and casts to int, which drops the fraction toward zero: "2.5"
     * gives 2 and "-1.5" gives -1. A null field throws NullPointerException and non-numeric text
     * throws NumberFormatException.
     */
    public int getA_ball() {
        return (int) Double.parseDouble(a_ball);
    }

    public void setA_ball(String a_ball) {
        this.a_ball = a_ball;
    }

    /**
     * Same conversion as getA_ball, applied to b_ball.
     */
    public int getB_ball() {
        return (int) Double.parseDouble(b_ball);
    }

    public void setB_ball(String b_ball) {
        this.b_ball = b_ball;
    }

    public String getMin_betting() {
        return min_betting;
    }

    public void setMin_betting(String min_betting) {
        this.min_betting = min_betting;
    }

    public String getMax_betting() {
        return max_betting;
    }

    public void setMax_betting(String max_betting) {
        this.max_betting = max_betting;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Object getRecv() {
        return recv;
    }

    public void setRecv(Object recv) {
        this.recv = recv;
    }

    public Integer getSeal_mins() {
        return seal_mins;
    }

    public void setSeal_mins(Integer seal_mins) {
        this.seal_mins = seal_mins;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public Object getEnddated_at() {
        return enddated_at;
    }

    public void setEnddated_at(Object enddated_at) {
        this.enddated_at = enddated_at;
    }


    /**
     * Copies id, both ball values, a_nop, b_nop, win and status from the given bean into this one,
     * leaving title, odds and the other fields as they were. Each ball passes through its int
     * getter and back to text, so "2.5" is stored as "2". A null argument throws at once, and if
     * the source's b_ball is null or non-numeric the call throws after id has already been
     * overwritten.
     */
    public void clones(GuessingBean guessingBean) {
        setId(guessingBean.getId());
        setB_ball(Integer.toString(guessingBean.getB_ball()));
        setA_ball(Integer.toString(guessingBean.getA_ball()));
        setA_nop(guessingBean.getA_nop());
        setB_nop(guessingBean.getB_nop());
        setWin(guessingBean.getWin());
        setStatus(guessingBean.getStatus());
    }
}
