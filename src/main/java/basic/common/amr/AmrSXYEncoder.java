/*
 * Native encoder binding that takes no handle: call init with a dtx flag, then encode or reset,
 * then exit.
 */
package basic.common.amr;

public class AmrSXYEncoder {

    public enum Mode {
        MR475, MR515, MR59, MR67, MR74, MR795, MR102, MR122, MRDTX, N_MODES
    }

    public static native void init(int dtx);

    public static native int encode(int encMode, short[] lin, byte[] out);

    public static native void reset();

    public static native void exit();

}
