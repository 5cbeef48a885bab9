package com.belbedor.cgx;

/** Binding-variable ids, the ones DataBinderMapperImpl.InnerBrLookup names. */
public class BR {
  public static final int _all = 0;

  public static final int cardMode = 1;

  public static final int isEditMode = 2;

  public static final int isSelected = 3;
}
