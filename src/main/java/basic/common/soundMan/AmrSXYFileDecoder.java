package basic.common.soundMan;

import android.media.AudioFormat;
import android.media.AudioTrack;

import basic.common.amr.AmrSXYDecoder;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a stream of 32-byte AMR frames into a raw 16-bit PCM file, 160 samples per frame.
 */
public class AmrSXYFileDecoder implements Runnable {
	static final int SAMPLE_RATE = 8000;
	int playerBufferSize = 0;

	private InputStream mInputStream;

	static final int PCM_FRAME_SIZE = 160;
	static final int AMR_FRAME_SIZE = 32;
	byte[] readBuffer;
	byte[] readBufferWithoutCompress;
	private long mDecoderState;
	private Runnable mDecodeThread;
	private String fileDir;
	private String fileName;
	volatile boolean isRunning;
	private boolean decoded;

	/**
	 * Returns false when a decode is already running or reading the stream or writing the output
	 * file failed.
	 */
	public boolean start(InputStream inputStream,String filedir,String filename) {
		if(isRunning)
			return false;
		isRunning = true;
		fileDir = filedir;
		fileName = filename;
		mDecoderState = AmrSXYDecoder.init();
		playerBufferSize =  AudioTrack.getMinBufferSize(SAMPLE_RATE,AudioFormat.CHANNEL_IN_MONO,AudioFormat.ENCODING_PCM_16BIT);
		
		readBuffer = new byte[AMR_FRAME_SIZE];
		readBufferWithoutCompress = new byte[PCM_FRAME_SIZE];
		mInputStream = inputStream;
		try {
			// skip the 6-byte AMR file header
			new DataInputStream(mInputStream).skipBytes(6);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// run() executes on the calling thread, so start() blocks until the stream ends or stop()
		// clears isRunning.
		run();
		return decoded;
	}

	public void stop() {
		if(!isRunning)
			return;
		// run() frees the decoder state once its loop has seen this.
		isRunning = false;
	}

	@Override
	public void run() {
		decoded = false;
		try {
			File outFile =	new File(fileDir+"/"+fileName);
			File dir = new File(fileDir);
			if(!dir.exists()){
				dir.mkdirs();
			}
	       FileOutputStream fOut = new FileOutputStream(outFile);
		try {
		// a read may return part of a frame; a frame is decoded once all its 32 bytes are in
		int got = 0, n;
		while(isRunning && (n = mInputStream.read(readBuffer, got, AMR_FRAME_SIZE - got))!=-1){
			got += n;
			if (got < AMR_FRAME_SIZE)
				continue;
			got = 0;
			byte[] buf = readBuffer.clone();
			short[] pcm = new short[PCM_FRAME_SIZE];
			AmrSXYDecoder.decode(mDecoderState, buf, pcm);
			// write decoded 16-bit samples as little-endian PCM bytes
			byte[] out = new byte[320];
			// 160 samples times 2 bytes gives 320 bytes; sample 0x1234 is written as 0x34 then
			// 0x12.
			for(int i=0;i<out.length;i++){
				if(i%2==0){
					out[i]=(byte) (pcm[i/2] & 0x00FF);
				}else{
					out[i]=(byte) ((pcm[i/2] >> 8) & 0x00FF);
				}
			}
			fOut.write(out, 0, 320);
		}
		} finally {
			fOut.close();
		}
		decoded = true;
	} catch (Exception e) {
		e.printStackTrace();
	} finally {
		AmrSXYDecoder.exit(mDecoderState);
		isRunning = false;
	}
	}
}
