/*
 * Empty serializable base type that both login request classes extend.
 */
package com.valvivan.mall.entity.request;

import java.io.Serializable;

public class BaseRequestEntity implements Serializable {
}
