/*
 * Two distinct int constants, 1 and 2, used as model version tags.
 */
package com.Ixbenex.Spanish;

public class ModelVersion_st {
    static final int LOOKUP = 1;
    static final int LINEAR_BACKOFF_INTERPOLATION = 2;
}
