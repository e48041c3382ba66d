package app.transcode;

import O1.h_2;

import Q1.B_2;

// Converts a resource into a resource of another type.
public interface Transcoder {

    /**
     * Returns a resource of the target type built from toTranscode.
     */
    B_2 transcode(B_2 toTranscode, h_2 options);
}
