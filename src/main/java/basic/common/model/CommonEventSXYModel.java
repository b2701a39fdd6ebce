/*
 * Mutable event payload keyed by an int event id, carrying an object argument, a long argument and
 * a message count. It implements EventSXYDefine, so those event-id constants are in scope here.
 */
package basic.common.model;

public class CommonEventSXYModel implements EventSXYDefine {
	public CommonEventSXYModel(int eventid) {
		super();
		this.eventid = eventid;
	}
	public int getMsgNum() {
		return msgNum;
	}
	public void setMsgNum(int msgNum) {
		this.msgNum = msgNum;
	}
	public long getArg2() {
		return arg2;
	}
	public void setArg2(long arg2) {
		this.arg2 = arg2;
	}
	public Object getArg1() {
		return arg1;
	}
	public void setArg1(Object arg1) {
		this.arg1 = arg1;
	}
	private long arg2;
	private Object arg1;
	private int msgNum;
	private int eventid;
	public int getEventid() {
		return eventid;
	}
	public void setEventid(int eventid) {
		this.eventid = eventid;
	}
}
