package app.transcode;

import java.util.ArrayList;

// Holds registered transcoders and looks them up by resource and target class.
public final class TranscoderRegistry {

    public final ArrayList entries;

    /**
     * Both variants create the same empty list; variant has no other effect.
     */
    public TranscoderRegistry(int variant) {
        switch (variant) {
            case 1:
                this.entries = new ArrayList<>();
                return;
            default:
                this.entries = new ArrayList<>();
                return;
        }
    }

    /**
     * Returns a transcoder that will translate resources of the first given class into resources of
     * the second given class.
     *
     * @param resourceClass The class of the resource that will be transcoded.
     * @param transcodeClass The class of the resource that will be returned.
     */
    public synchronized Transcoder getTranscoder(Class resourceClass, Class transcodeClass) {
        // No need to transcode.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            // A target the resource already satisfies gets the pass-through transcoder, even when
            // entries is empty.
            return ByteBufferBytesTranscoder.IDENTITY;
        }
        // The first matching entry in list order wins, so registration order decides between
        // overlapping entries.
        for (Object item : entries) {
            TranscoderEntry entry = (TranscoderEntry) item;
            if (entry.fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.toClass)) {
                return entry.transcoder;
            }
        }
        // Reached only when no entry matches; callers get an exception, never null.
        throw new IllegalArgumentException(
                "No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
    }

    /**
     * Returns all classes that given class can be transcoded to.
     *
     * @param resourceClass The class to transcode from.
     * @param transcodedClass The class to transcode to.
     */
    public synchronized ArrayList getTranscodeClasses(Class resourceClass, Class transcodedClass) {
        ArrayList transcodeClasses = new ArrayList();
        // Check if resource class is already of transcoded class.
        if (transcodedClass.isAssignableFrom(resourceClass)) {
            transcodeClasses.add(transcodedClass);
            return transcodeClasses;
        }
        for (Object item : entries) {
            TranscoderEntry entry = (TranscoderEntry) item;
            // contains keeps each target class once even if several entries produce it.
            if (entry.fromClass.isAssignableFrom(resourceClass) && transcodedClass.isAssignableFrom(entry.toClass) && !transcodeClasses.contains(entry.toClass)) {
                transcodeClasses.add(entry.toClass);
            }
        }
        return transcodeClasses;
    }
}
