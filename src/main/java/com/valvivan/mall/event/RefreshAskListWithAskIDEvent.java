/*
 * Data holder with one public string id, null unless the constructor sets it.
 */
package com.valvivan.mall.event;

public class RefreshAskListWithAskIDEvent {

    public String id;

    public RefreshAskListWithAskIDEvent() {
    }

    public RefreshAskListWithAskIDEvent(String id) {
        this.id = id;
    }
}
