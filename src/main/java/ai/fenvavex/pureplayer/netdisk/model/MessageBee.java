/*
 * Parcelable value holder. writeToParcel and the Parcel constructor must keep the same field order
 * (code, message, data, token), or every field is read back shifted.
 */
package ai.fenvavex.pureplayer.netdisk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A result code with an optional message, data text and web transfer token.
 */
public class MessageBee implements Parcelable {
    private int code;
    private String message;
    private String data;
    private int token;

    /**
     * Fields that a constructor does not set keep Java defaults: message and data stay null, and
     * token stays 0.
     */
    public MessageBee(int code) {
        this.code = code;
    }

    public MessageBee(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public MessageBee(int code, String message, int token) {
        this.code = code;
        this.message = message;
        this.token = token;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. Changing one method without the
     * other corrupts every field after the change.
     */
    protected MessageBee(Parcel in) {
        code = in.readInt();
        message = in.readString();
        data = in.readString();
        token = in.readInt();
    }

    /**
     * Lets the Parcelable machinery rebuild single instances and typed arrays.
     */
    public static final Creator<MessageBee> CREATOR = new Creator<MessageBee>() {
        @Override
        public MessageBee createFromParcel(Parcel in) {
            return new MessageBee(in);
        }

        @Override
        public MessageBee[] newArray(int size) {
            return new MessageBee[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeString(data);
        dest.writeInt(token);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getToken() {
        return token;
    }

    public void setToken(int token) {
        this.token = token;
    }
}
