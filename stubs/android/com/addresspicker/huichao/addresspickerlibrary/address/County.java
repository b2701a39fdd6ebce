// Stands in for the address-picker library's (com.addresspicker.huichao) address.County; only used as a parameter type.
package com.addresspicker.huichao.addresspickerlibrary.address;

public class County {
}
