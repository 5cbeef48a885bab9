/*
 * Receives a single ArrayList of strings through its one method.
 */
package com.belbedor.cgx.utils;

import java.util.ArrayList;

/**
 * 字符串列表回调
 */
public interface StringListCallback {
    void onStringsReady(ArrayList<String> strings);
}
