/*
 * Groups three Integer values with a list of BonusListDTO entries, each pairing a day with a coin
 * amount. The list is stored and returned as the same reference, so changes made through
 * getBonusList show up in the bean.
 */
package com.beltetix.common.bean;

import java.util.List;

public class UserSignBean {

    private Integer countDay;
    private Integer signDay;
    private Integer bonusSwitch;
    /**
     * Null until setBonusList runs, so iterating it before then throws a NullPointerException.
     */
    private List<BonusListDTO> bonusList;

    public Integer getCountDay() {
        return countDay;
    }

    public void setCountDay(Integer countDay) {
        this.countDay = countDay;
    }

    public Integer getSignDay() {
        return signDay;
    }

    public void setSignDay(Integer signDay) {
        this.signDay = signDay;
    }

    public Integer getBonusSwitch() {
        return bonusSwitch;
    }

    public void setBonusSwitch(Integer bonusSwitch) {
        this.bonusSwitch = bonusSwitch;
    }

    public List<BonusListDTO> getBonusList() {
        return bonusList;
    }

    public void setBonusList(List<BonusListDTO> bonusList) {
        this.bonusList = bonusList;
    }

    public static class BonusListDTO {

        private Integer day;
        private Integer coin;

        public Integer getDay() {
            return day;
        }

        public void setDay(Integer day) {
            this.day = day;
        }

        public Integer getCoin() {
            return coin;
        }

        public void setCoin(Integer coin) {
            this.coin = coin;
        }
    }
}
