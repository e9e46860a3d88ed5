/*
 * Holds a money summary with code, ktx_m, ytx_m and totle, plus an info list of Crash records,
 * each with its own id, time, money, success and status text. Fields are package-private, so code
 * outside this package goes through the getters and setters. toString nests each Crash's toString
 * through the list's own formatting.
 */
package com.pribevia.work.merchant.bean;

import java.util.List;

public class MoneyResult {
    String code;
    String ktx_m;
    String ytx_m;

    @Override
    public String toString() {
        return "MoneyResult{" +
                "code='" + code + '\'' +
                ", ktx_m='" + ktx_m + '\'' +
                ", ytx_m='" + ytx_m + '\'' +
                ", totle='" + totle + '\'' +
                ", info=" + info +
                '}';
    }

    public void setTotle(String totle) {
        this.totle = totle;
    }

    public String getTotle() {
        return totle;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * totle is declared between methods but is an ordinary instance field like the others; its
     * place in the class does not affect its use.
     */
    String totle;

    public void setKtx_m(String ktx_m) {
        this.ktx_m = ktx_m;
    }

    public void setYtx_m(String ytx_m) {
        this.ytx_m = ytx_m;
    }

    public void setInfo(List<Crash> info) {
        this.info = info;
    }

    public String getCode() {
        return code;
    }

    public String getKtx_m() {
        return ktx_m;
    }

    public String getYtx_m() {
        return ytx_m;
    }

    public List<Crash> getInfo() {
        return info;
    }

    List<Crash> info;


    /**
     * A non-static inner class, so creating one needs an enclosing MoneyResult instance, written
     * as result.new Crash(); its code can also read that instance's fields.
     */
    public class Crash {
         String id;
         String input_time;
         String money;
        String is_success;
        String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInput_time() {
            return input_time;
        }

        public String getMoney() {
            return money;
        }

        public String getIs_success() {
            return is_success;
        }

        public String getStatus() {
            return status;
        }



        public void setInput_time(String input_time) {
            this.input_time = input_time;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setIs_success(String is_success) {
            this.is_success = is_success;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Writes each field inside quotes, giving id='null' for a missing value.
         */
        @Override
        public String toString() {
            return "Crash{" +
                    "id='" + id + '\'' +
                    ", input_time='" + input_time + '\'' +
                    ", money='" + money + '\'' +
                    ", is_success='" + is_success + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}
