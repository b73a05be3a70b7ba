/*
 * No fields or methods, so only the class identity carries meaning.
 */
package com.valvivan.mall.event;

public class RefreshOrderDetail {
}
