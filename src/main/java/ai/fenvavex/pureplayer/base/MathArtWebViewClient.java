package ai.fenvavex.pureplayer.base;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MathArtWebViewClient extends WebViewClient {
    public static final String TAG = "MathArtWebViewClient";
    private final Handler nowPlayingHandler;
    /**
     * Set by an HTTP error and reset when the next page starts, so only that page's finish sends no
     * 105.
     */
    private boolean hasError = false;

    public MathArtWebViewClient(Handler nowPlayingHandler){
        this.nowPlayingHandler = nowPlayingHandler;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.d(TAG, "onPageFinished: load finished " + url);
        // 105 goes out on every finished page, including the blank page, unless an HTTP error was
        // seen since the page started.
        if (!hasError){
            nowPlayingHandler.sendEmptyMessage(105);
        }
        //修改网页背景色 ，使js代码执行
        String javascript = "javascript:function getSub(){document.getElementsByTagName('body')[0].style.background='#000000' };getSub();";
        view.loadUrl(javascript);
        //页面加载完成后显示加载返回的网页
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d(TAG, "onPageStarted: start to load page");
        hasError = false;
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        Log.e(TAG, "onReceivedHttpError: the error is " + errorResponse.getStatusCode() + " " + request.getUrl());
        // An error on the art page itself, or a 404 on any resource, sends 106 and suppresses
        // the 105 of this page's finish.
        if (request.getUrl().toString().equals("file:///android_asset/index.html")) {
            hasError = true;
            nowPlayingHandler.sendEmptyMessage(106);
            Log.e(TAG, "onReceivedHttpError: send the network error message " );
        }else if (errorResponse.getStatusCode() == 404){
            hasError = true;
            nowPlayingHandler.sendEmptyMessage(106);
            Log.e(TAG, "onReceivedHttpError: send the network error message " );
        }
    }
}
