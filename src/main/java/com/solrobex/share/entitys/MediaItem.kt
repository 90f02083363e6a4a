/*
 * Describes a media file by its path and a type fixed at construction, which the type checks
 * compare against; sizeText starts null and is not derived from size.
 */
package com.solrobex.share.entitys

class MediaItem(var path: String, val type: MediaType, var name: String? = null, var size: Long? = null) {
    var sizeText: String? = null

    /**
     * 媒体类型枚举
     */
    enum class MediaType {
        Image, Video, Audio
    }
    
    /**
     * 是否为图片类型
     */
    fun isImage(): Boolean = type == MediaType.Image
    
    /**
     * 是否为视频类型
     */
    fun isVideo(): Boolean = type == MediaType.Video
    
    /**
     * 是否为音频类型
     */
    fun isAudio(): Boolean = type == MediaType.Audio
}
