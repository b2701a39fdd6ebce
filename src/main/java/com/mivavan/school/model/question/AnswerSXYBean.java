/*
 * Holds one answer option with an id, a name, a numeric value and an image path, and implements
 * Parcelable so an instance can be written to and rebuilt from an Android Parcel.
 */
package com.mivavan.school.model.question;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 答案实体类
 */
public class AnswerSXYBean implements Parcelable {

    private int id;
    private String answerName;
    private int answerValue;
    private String answerImg;

    /**
     * Reads the fields in the same order and types that writeToParcel writes them (int, string,
     * int, string), so reordering either side alone would put values into the wrong fields.
     */
    protected AnswerSXYBean(Parcel in) {
        id = in.readInt();
        answerName = in.readString();
        answerValue = in.readInt();
        answerImg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(answerName);
        dest.writeInt(answerValue);
        dest.writeString(answerImg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnswerSXYBean> CREATOR = new Creator<AnswerSXYBean>() {
        @Override
        public AnswerSXYBean createFromParcel(Parcel in) {
            return new AnswerSXYBean(in);
        }

        @Override
        public AnswerSXYBean[] newArray(int size) {
            return new AnswerSXYBean[size];
        }
    };

}
