// Stand-in for the 58wan sign-in and billing SDK (not available from any registry): plain, local behaviour only.
package com.w58.sdk.listener;

public class VerifiedInfoResult {
    private final Data data;

    public VerifiedInfoResult(int age, String realname) {
        data = new Data(age, realname);
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private final int age;
        private final String realname;

        Data(int age, String realname) {
            this.age = age;
            this.realname = realname;
        }

        public int getAge() {
            return age;
        }

        public String getRealname() {
            return realname;
        }
    }
}
