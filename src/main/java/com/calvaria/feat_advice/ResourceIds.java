package com.calvaria.feat_advice;

public final class ResourceIds {
    /**
     * Resource ids are fixed values and must match the packaged resources.
     */
    public static final int hintRes = 2131886745;
    public static final int labelRes = 2131886953;
}
