// Stands in for the address-picker library's (com.addresspicker.huichao) address.City; only used as a parameter type.
package com.addresspicker.huichao.addresspickerlibrary.address;

public class City {
}
