package com.brarotia.insite.domain.communicate;

import java.util.List;

/**
 * The address book: company members grouped by the first letter of their name's pinyin.
 */
public class UserLettersBean {

    public List<UserLetter> userLetters;

    public static class UserLetter {
        public String letter;
        public List<UsersBean> users;
    }
}
