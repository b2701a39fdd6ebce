/*
 * Formats voice lengths given in whole seconds, either as minute and second marks or as a
 * clock-style time.
 */
package basic.common.util;

public class VoiceTimeSXYUtil
{
    
    //语音开始播放的时间状态
    public static String getVoiceTime(long point)
    {
        // 75 gives 1'15", 60 gives 1', 5 gives 5" and 0 gives 0".
        int time = (int) point;
        int minute = time / 60;
        int secon = time % 60;
        if (minute == 0)
            return secon + "\"";
        if (secon == 0)
            return minute + "'";
        return minute + "'" + secon + "\"";
    }
    
    public static String getVoiceEndTime(long count)
    {
        // Exactly ten minutes is handled first because the branch below always prefixes the
        // minutes with "0"; 125 gives "02:05", 42 gives "0:42" and 5 gives "0:05".
        if (count == 10 * 60)
        {
            return "10:00";
        }
        if (count >= 60)
        {
            String min = "" + count / 60;
            long sec = count % 60;
            
            if (sec < 10)
                return "0" + min + ":0" + sec;
            else
                return "0" + min + ":" + sec;
        }
        
        if (count < 10)
            return "0:0" + count;
        return "0:" + count;
    }
}
