/*
 * Delivers result codes either through an Android Handler or as MessageBee events on the default
 * EventBus.
 */
package ai.fenvavex.pureplayer.webtransfer;

import ai.fenvavex.pureplayer.netdisk.model.MessageBee;

import android.os.Handler;
import android.os.Message;

import org.greenrobot.eventbus.EventBus;

public class MsgHelper {
    Handler handler =null;
    public MsgHelper(Handler mHandle){
        handler = mHandle;
    }

    /**
     * This form leaves handler null, so only the sendMsgByBus methods work on such an instance.
     */
    public MsgHelper(){

    }

    public void sendMsg(int downloadSize, int totalCount, Object data) {
        Message message = handler.obtainMessage();
        // totalCount goes in what and downloadSize in arg1, so receivers switch on the total
        // count.
        message.what = totalCount;
        message.arg1 = downloadSize;
        message.obj = data;
        handler.sendMessage(message);
    }

    public void sendEmptyMsg(int msgCode) {
        handler.sendEmptyMessage(msgCode);
    }

    public void sendMsgByBus(int msgCode,String data){
        MessageBee m = new MessageBee(msgCode, data);
        EventBus.getDefault().post(m);
    }

    public void sendMsgByBus(int msgCode){
        MessageBee m = new MessageBee(msgCode);
        EventBus.getDefault().post(m);
    }
}
