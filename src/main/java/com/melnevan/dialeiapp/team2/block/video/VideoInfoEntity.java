/*
 * Holds the text fields shown for one video, copied from a VideoVo or set directly. It can be
 * duplicated with clone.
 */
package com.melnevan.dialeiapp.team2.block.video;

import com.dalnotra.easyuse.base.mark.BuiEntity;
import com.melnevan.dialeiapp.bean.main.VideoVo;

public class VideoInfoEntity implements BuiEntity, Cloneable
{
    public String name;
    public String time;
    public String img;
    public String url;
    public String author;

    public VideoInfoEntity()
    {

    }

    /**
     * Copies the VideoVo fields one by one; url comes from getValue. A null info throws
     * NullPointerException.
     */
    public VideoInfoEntity(VideoVo info)
    {
        this.img = info.getImage();
        this.url = info.getValue();
        this.author = info.getAuthor();
        this.name = info.getTitle();
        this.time = info.getTime();
    }

    /**
     * This is a shallow field copy, so both entities share the same String objects. The catch
     * branch falls back to returning this.
     */
    @Override
    public VideoInfoEntity clone()
    {
        VideoInfoEntity entity;
        try
        {
            entity = (VideoInfoEntity) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            e.printStackTrace();
            entity = this;
        }
        return entity;
    }
}
