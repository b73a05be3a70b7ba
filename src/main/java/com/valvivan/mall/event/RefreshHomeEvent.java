/*
 * Empty class with no fields, so an instance carries only its type.
 */
package com.valvivan.mall.event;

public class RefreshHomeEvent {
}
