/*
 * Declares a single boolean callback receiving a request code, permissions and grant flags, and
 * inherits IPermissionSXYEnum's codes.
 */
package basic.common.controller;

/**
 * 处理请求权限回调
 * 
 */
public interface IPermissionSXYCallback extends IPermissionSXYEnum {

	boolean dealPermissionsRequest(int requestCode, PERMISSION[] permissionGranted_array,boolean[] permissionGranted);
}
