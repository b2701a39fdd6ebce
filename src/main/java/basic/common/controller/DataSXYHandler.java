/*
 * Serves data for one account, first from a cached file and then from the server, depending on
 * mode. A cache hit calls onLocalSuccess with the stored object, and a miss calls onLocalFail with
 * null. Any mode other than MODE_ONLY_LOCAL then posts to url, and the reply comes back through
 * onGetOk or onGetFailed. So in MODE_BOTH_ALWAYS, or in MODE_BOTH_NEED after a miss, the listener
 * hears back twice.
 */
package basic.common.controller;

import android.content.Context;
import android.util.Log;

import basic.common.http.HTTPSXYException;
import basic.common.http.HttpSXYParameters;
import basic.common.http.HttpSXYUtil;
import basic.common.http.IHttpResponseDFListener;
import basic.common.util.DFFileSXYUtil;
import basic.common.util.StrSXYUtil;

/**
 * 联网获取数据处理，
 * 加载顺序;根据 mode 决定由本地还是服务获取数据
 * 1.若有本地缓存，先回调本地缓存
 * 2.在访问服务器获取最新的数据 
 */
public class DataSXYHandler {

	/**只从本地获取，RequestListener只回调一次*/
	public final static int MODE_ONLY_LOCAL = 0;
	/**只从服务器获取，RequestListener只回调一次*/
	public final static int MODE_ONLY_NET = 1;
	/**先从本地上获取，再在服务器上获取，本地数据获取失败会回调一次，数据服务器回调一次*/
	public final static int MODE_BOTH_ALWAYS = 2;
	/**如果本地没取到，则在服务器上获取*/
	public final static int MODE_BOTH_NEED = 3;
	private static final String TAG = "DataSXYHandler";

	
	public interface RequestListener{
		
		/**本地获取数据成功*/
		void onLocalSuccess(Object data);
		/**本地获取数据失败*/
		void onLocalFail(String data);
		
		/**服务器获取数据成功*/
		void onGetOk(String data);

		/**服务器获取数据失败*/
		void onGetFailed(String data);
		
	}
	
	/**
	 * @param url 服务器请求的url
	 * @param mode 数据加载模式,0,只从本地获取,1,只从服务器获取,2,同时在本地与服务器获取,3,优先从本地获取,本地获取不到,再从服务器获取
	 * @param listener
	 */
	public static void getData(Context context,long personId,
			String fileName,String url,HttpSXYParameters parameters,
			int mode,final RequestListener listener){
		Log.v(TAG, "getData fileName = "+fileName+",url="+url+",mode="+mode);
		// The cache is skipped for MODE_ONLY_NET or an empty fileName; both cases log the fileName
		// error.
		if(StrSXYUtil.isNotEmpty(fileName) && mode!=MODE_ONLY_NET){
			Object object = DFFileSXYUtil.getFileByAccountId(context, fileName, (personId));
			if(object!=null){
				listener.onLocalSuccess(object);
				// In MODE_BOTH_NEED, a cache hit ends the call; in MODE_BOTH_ALWAYS it goes on to
				// the network.
				if(mode==MODE_BOTH_NEED){
					return;
				}
			}else {
				listener.onLocalFail(null);
			}
		}else{
			Log.e("error","DataSXYHandler getData fileName is null");
		}
		
		Log.v(TAG, "getData getLoal finish");
		
		if(mode==MODE_ONLY_LOCAL){
			return;
		}
		// With an empty url, the network step is dropped and no server callback fires.
		if(StrSXYUtil.isEmpty(url)){
			Log.e("error","DataSXYHandler getData url is null");
			return;
		}
		HttpSXYUtil.doPost(url, parameters, new IHttpResponseDFListener() {			
			@Override
			public void onError(Object context, HTTPSXYException e) {								
				// The exception is not passed on; onGetFailed always gets an empty string.
				listener.onGetFailed("");
			}			
			@Override
			public void onComplete(Object context, String responsecontent) {
				listener.onGetOk(responsecontent);
			}
		});
		
	}

}
