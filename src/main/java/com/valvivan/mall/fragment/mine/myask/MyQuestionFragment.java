/*
 * Declares an empty class with no fields, methods or state.
 */
package com.valvivan.mall.fragment.mine.myask;

public class MyQuestionFragment {
}
