/*
 * Empty class with no fields, methods or supertype beyond Object.
 */
package com.mivavan.school.adapter;

public class RankingHotMultipleItemSXYAdapter
{
}
