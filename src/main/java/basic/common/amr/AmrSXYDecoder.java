/*
 * Native decoder binding: init returns a state handle, which decode and exit then take.
 */
package basic.common.amr;

public class AmrSXYDecoder {

    public static native long init();

    public static native void decode(long state, byte[] in, short[] lin);

    public static native void exit(long state);

}
