/*
 * Nests the number under qq.no; getQq() can return null, so check it before calling getNo().
 */
package com.beltetix.common.bean;

public class QQServiceBean {

    private QqDTO qq;

    public QqDTO getQq() {
        return qq;
    }

    public static class QqDTO {

        private String no;

        public String getNo() {
            return no;
        }
    }
}
