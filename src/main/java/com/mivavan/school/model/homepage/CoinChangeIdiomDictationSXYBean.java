package com.mivavan.school.model.homepage;

public class CoinChangeIdiomDictationSXYBean {
}
