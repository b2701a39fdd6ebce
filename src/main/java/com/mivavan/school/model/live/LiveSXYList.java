package com.mivavan.school.model.live;

public class LiveSXYList {
}
