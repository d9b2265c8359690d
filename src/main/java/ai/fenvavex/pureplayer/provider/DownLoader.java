/*
 * Generic downloader contract: start the work, and build a result of type T from song and API
 * lists.
 */
package ai.fenvavex.pureplayer.provider;

import java.util.List;

//SongE 从本地或者网络下载接口需要返回带有歌曲信息的列表
//apis 下载具体的实现类需要的参数类型
public interface DownLoader<T, SongE, Apis> {
    public void start();
    public T getDownLoadlist(List<SongE> songList, List<Apis> apis);
}
