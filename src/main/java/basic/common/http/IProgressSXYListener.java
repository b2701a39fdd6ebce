package basic.common.http;

/**
 * bytesWritten over contentLength gives progress. For example, 512 of 2048 bytes is 25%.
 */
public interface IProgressSXYListener {
  /**
   * @param key 每次返回该请求的对象
   * @param bytesWritten 返回该字节长度，其中bytesWritten为写的字节长度
   * @param contentLength 总共长度 contentLength
   * @param done 是否完成
   */
  void update(String key, long bytesWritten, long contentLength, boolean done);
}
