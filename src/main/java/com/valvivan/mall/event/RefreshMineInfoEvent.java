/*
 * Class without fields; an instance conveys nothing beyond its own type.
 */
package com.valvivan.mall.event;

public class RefreshMineInfoEvent {
}
