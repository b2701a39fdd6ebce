/*
 * list has no setter and is null when the response leaves it out.
 */
package basic.common.model;

import java.util.List;

/**
 * 分页接口 data 的外壳：list 为本页数据
 */
public class BaseSXYPage<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
