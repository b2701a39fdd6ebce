/*
 * Holds one image location as a serializable string, so a picked or browsed picture can be passed
 * between screens; the path is fixed once constructed.
 */
package basic.common.widget.view.selectphoto.entity;

import java.io.Serializable;

/**
 * 一张图片（本地路径或网络地址）
 */
public class ImageBean implements Serializable {
    private String path;

    public ImageBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
