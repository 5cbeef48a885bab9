/*
 * Makes the activity's default ViewModel factory and its ViewModel store reachable through plain
 * extension functions.
 */
package com.belbedor.cgx.v.main.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

fun ComponentActivity.defaultViewModelFactory(): ViewModelProvider.Factory = defaultViewModelProviderFactory

fun ComponentActivity.viewModelStoreOf(): ViewModelStore = viewModelStore
