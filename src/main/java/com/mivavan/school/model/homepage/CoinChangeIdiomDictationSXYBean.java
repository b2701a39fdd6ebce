/*
 * Read-only holder of two ints, changedValue and currentValue, with no setters.
 */
package com.mivavan.school.model.homepage;

/**
 * 通关加金币的结果：本次加的金币和加后的金币总数
 */
public class CoinChangeIdiomDictationSXYBean {
    private int changedValue;
    private int currentValue;

    public int getChangedValue() {
        return changedValue;
    }

    public int getCurrentValue() {
        return currentValue;
    }
}
