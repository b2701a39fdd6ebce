/*
 * Holds a city's id, name and index letter, and derives the section header it is grouped under
 * from the first character of the letter.
 */
package com.mivavan.school.model.user.city;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SXYCity {
    private String linkageid; //id
    private String name; //名字
    private String letter; //字母

    public SXYCity(String linkageid, String name, String letter) {
        this.linkageid = linkageid;
        this.name = name;
        this.letter = letter;
    }

    /**
     * An empty or null letter gives "#". A first character in a–z or A–Z gives that character
     * uppercased, so "beijing" gives "B". A first character of 定 or 热 gives the whole letter, so
     * "热门城市" stays "热门城市". Anything else gives "#".
     */
    public String getSection() {
        if(TextUtils.isEmpty(letter)){ //如果没有指定城市字母
            return "#";
        }

        String select = letter.substring(0, 1); //得到定位城市的第一个字符
        //正则表达式判断
        Pattern pattern = Pattern.compile("[a-zA-Z]"); //正则表达式
        Matcher matcher = pattern.matcher(select);
        if(matcher.matches()){ //符合字母
            return select.toUpperCase();
        }else if(TextUtils.equals(select,"定") || TextUtils.equals(select,"热")){ //热门和定位
            return letter;
        }
        return "#";
    }

    public String getLinkageid() {
        return linkageid;
    }

    public void setLinkageid(String linkageid) {
        this.linkageid = linkageid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
