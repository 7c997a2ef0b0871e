package com.garroto.vmssdk.Model;

import com.garroto.vmssdk.util.FormatUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Java mirrors of native frame header structs; only the audio and storage heads can serialize
 * themselves.
 */
public class FrameHead {
    public class X2A_FRM_DATA {
	public int type; /**< 帧类型	参见 X2A_FRM_TYPE */
	public int len; /**< 帧数据长度	单位字节 */
	public X2A_FRM_HEAD fh; /**< 帧头信息	参见 X2A_FRM_HEAD */
	public byte[] buf; /**< 帧数据 */
    }

    public class X2A_GNSS_HEAD {
	public int utc;
	public float mileage; /**< 里程-米	无效值:-1.0 */
	public int latitude; /**< 纬度，无效值为0xffffffff */
	public int longitude; /**< 经度，无效值为0xffffffff */
	public short speed; /**< 速度/千米每小时	无效值:0xffff */
	public short bearing;	/**< 方向/度，无效值为0xffff */
	public short altitude;	/**< 海拔高度，无效值为0xffff */
	public byte offline;/**< 补传标识 */
	public int rsv;		/**< 预留 */
	public byte type;		/**< 报警位 */
	public short min_speed; /** <最小速度(千米每小时)  **/
	public short max_speed; /** <最大速度(千米每小时)	**/
    }

    public static class X2A_AUDIO_HEAD {
	public short block_align; /**< 哪种编码算法	   参见 X2A_ENGINE */
	public byte channel; /**< 通道	  1 0单声道; 1立体声 */
	public byte bits; /**< 每个采样点的bit数	  16 	带宽等参数 */
	public short simple;
	public short frm_num; /**< 保存本字段. 流媒体填写单调递增序号 */
	public short producer_id;
	public short pcm_len; /**< 原始帧长度	byte */
	public byte energy; /**< 默认0	 */
	public byte[] rsv = new byte[3];

	/**
	 * Writes 16 bytes: pcm_len is written little-endian while the other shorts use the buffer's
	 * default big-endian order.
	 */
	public ByteBuffer getByteBuffer(short pcm_length) {
	    // block_align and energy are reset to zero on every call, overwriting any values set
	    // earlier.
	    this.block_align = 0;
	    this.pcm_len = pcm_length;
	    this.energy = 0;
	    ByteBuffer buffer = ByteBuffer.allocate(16);
	    buffer.putShort(this.block_align);
	    buffer.put(this.channel);
	    buffer.put(this.bits);
	    buffer.putShort(this.simple);
	    buffer.putShort(this.frm_num);
	    buffer.putShort(this.producer_id);
	    // Assumes the helper returns exactly 2 bytes; any other length shifts the layout or
	    // overflows the 16-byte buffer.
	    buffer.put(FormatUtils.shortToLittleByteArray1(pcm_len));
	    buffer.put(this.energy);
	    // rsv must stay 3 bytes to fill the buffer exactly: 2+1+1+2+2+2+2+1+3 = 16.
	    buffer.put(this.rsv);
	    ((Buffer) buffer).flip();
	    return buffer;
	}
    }

    public class X2A_VIDEO_HEAD {
	public short producer_id; /**< 	参见 X2A_PRODUCER */
	public short width;       /**< 图像宽度 */
	public short height;      /**< 图像高度 */
	public byte frm_rate;     /**< 帧率	1-255 */
	public byte[] rsv = new byte[9];   /**< 保留 */
    };

    public class X2A_PIC_HEAD {
	public byte alg;         /** 编码算法		参见ENGINE*/
	public short width;     /** 图像宽度*/
	public short height;    /** 图像高率*/
	public byte[] rsv = new byte[3];     /** 保留*/
    }

    public class X2A_SP_HEAD {
	public byte[] rsv = new byte[1];
	public short frm_num;
	public byte offline_flag;
    }

    public static class X2A_STORAGE_HEAD {
	public int utc = 0;     /* 帧UTC  采用x2-utc-time格式 */
	public int timestamp; /* 帧时间戳	单位毫秒 */
	public byte key_flag; /* 关键帧标识	0:非关键帧 非0:关键帧 */
	public byte[] rsv = new byte[3];

	public X2A_STORAGE_HEAD() {
	    // utc defaults to current epoch seconds; the int cast holds until the value exceeds
	    // Integer.MAX_VALUE.
	    this.utc = (int) (System.currentTimeMillis() / 1000);
	    this.timestamp = 0;
	    this.key_flag = 0;
	}

	/**
	 * producer_id is accepted but not written. Layout is 4+4+1+3 = 12 bytes, big-endian.
	 */
	public ByteBuffer getByteBuffer(int producer_id) {
	    ByteBuffer buffer = ByteBuffer.allocate(12);
	    buffer.putInt(this.utc);
	    buffer.putInt(this.timestamp);
	    buffer.put(this.key_flag);
	    buffer.put(rsv);
	    ((Buffer) buffer).flip();
	    return buffer;
	}
    }

    public class X2A_FRM_HEAD {
	public X2A_STORAGE_HEAD sh; /**<	参见 X2A_STORAGE_HEAD*/
	public UN un; /**< 联合体	参见 X2A_VIDEO_HEAD、 */
	/**
	 * Stands in for a native union: only the member matching the frame type is expected to be
	 * meaningful.
	 */
	class UN{
		X2A_VIDEO_HEAD vh; /**<	参见 X2A_VIDEO_HEAD */
		X2A_AUDIO_HEAD ah;	 /**< 参见 X2A_AUDIO_HEAD */
		X2A_PIC_HEAD ph; /**<	参见 X2A_PIC_HEAD */
		X2A_GNSS_HEAD gh;	 /**< 参见 X2A_GNSS_HEAD */
		X2A_SP_HEAD sh;    /**< 参见 X2A_SP_HEAD */
	}
    }
}
