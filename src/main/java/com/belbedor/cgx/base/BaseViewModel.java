/*
 * Shares error and loading LiveData with subclasses. The fields error and loadingState refer to
 * the same objects as errorResp and loading, so a value set through one name reaches observers of
 * the other.
 */
package com.belbedor.cgx.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbedor.cgx.net.ErrorResp;

/**
 * Base ViewModel with common state (loading, error).
 */
public class BaseViewModel extends ViewModel {

    public final MutableLiveData<ErrorResp<?>> errorResp = new MutableLiveData<>();
    public final MutableLiveData<ErrorResp<?>> error = errorResp;
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = loading;
}
