/*
 * Declares a single no-argument done() callback for its implementers.
 */
package basic.common.widget;

/**
 * Activity 转为透明完成的回调
 */
public interface TranslucentListener {
    void done();
}
