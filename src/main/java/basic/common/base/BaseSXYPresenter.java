package basic.common.base;

/**
 * presenter父类
 */
public interface BaseSXYPresenter {

}
