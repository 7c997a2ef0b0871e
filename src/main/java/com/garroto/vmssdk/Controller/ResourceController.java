/*
 * Sends image-definition, PTZ and preset or cruise point commands for one resource to the native
 * interfaces, always using the global session handle from SessionController. Two methods call
 * native code directly and return its code. The rest pass the native call to AsyncTaskUtil.doTask
 * and forward its Integer result to the caller's ControlListener in the finish handler, so they
 * return at once with no value. The target comes from the resource field (puid, type, index) and,
 * for most asynchronous calls, from mChannel's gaCode, so both must be set before those calls.
 * Before a successful login the handle passed is 0.
 */
package com.garroto.vmssdk.Controller;

import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.PreCyclePointInfo;
import com.garroto.vmssdk.Model.PrePoint;
import com.garroto.vmssdk.Model.Resource;
import com.garroto.vmssdk.listener.ControlListener;
import com.garroto.vmssdk.nativeInterface.IC2Base;
import com.garroto.vmssdk.nativeInterface.IC2Tree;
import com.garroto.vmssdk.nativeInterface.ICBusiness;
import com.garroto.vmssdk.util.AsyncTaskUtil;
import com.garroto.vmssdk.util.NotifyUtils;

import java.util.List;

/**
 * 资源控制器
 */
public class ResourceController {
    /**
     * Supplies puid, type and index to every command, so it must be set through the constructor or
     * setResource before any call.
     */
    private Resource resource;
    /**
     * Supplies the gaCode for every asynchronous command except ptzCircleQueryPresetPos, so
     * setChannel must be called before those.
     */
    private Channel mChannel;

    public ResourceController(Resource resource) {
        setResource(resource);
    }

    /**
     * Leaves resource null, so setResource has to follow before any command.
     */
    public ResourceController() {
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    public void setChannel(Channel channel) {
        this.mChannel = channel;
    }

    /**
     * 资源码流设置
     */
    public int setImageDefinition(int type, int imageDefinition) {
        // Runs on the caller's thread and returns the native code directly; type and
        // imageDefinition are passed through unchanged.
        return IC2Tree.setImageDefinition(SessionController.getGlSessionHandle(),
                resource.getPuid(), resource.getType(), resource.getIndex(), type, imageDefinition);
    }

    /**
     * 设置ptz转速
     */
    public int ptzSetSpeed(int speed) {
        // Also synchronous; unlike the asynchronous PTZ methods it sends neither a user name nor a
        // gaCode.
        return IC2Base.ptzSetSpeed(SessionController.getGlSessionHandle(),
                resource.getPuid(), resource.getType(), resource.getIndex(), speed);
    }

    /**
     * 单向移动
     */
    public void ptzDirectControl(final int flag, final int speed, final ControlListener listener) {
        // The task body returns the native code and the finish handler hands it on, so the caller
        // learns the outcome only through the listener.
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                // The user name is read from the global session object, which is null until a
                // login succeeds, so this call needs a logged-in session.
                return IC2Base.directControl(SessionController.getGlSessionHandle(),
                        SessionController.getGlSession().getUserName(),
                        resource.getPuid(), resource.getType(), resource.getIndex(), mChannel.getGaCode(),
                        flag, speed);
            }
        }, new AsyncTaskUtil.PostFinishHandler<Integer>() {
            @Override
            public void onTaskFinish(Integer integer) {
                // The listener must be non-null; it receives the native return code unchanged.
                listener.onFinish(integer);
            }
        });
    }

    /**
     * 光圈
     */
    public void ptzApertureControl(final int flag, final int mfAperture, final ControlListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                // Same flow as directional control, with mfAperture as the value sent after flag.
                return IC2Base.apertureControl(SessionController.getGlSessionHandle(),
                        SessionController.getGlSession().getUserName(),
                        resource.getPuid(), resource.getType(), resource.getIndex(), mChannel.getGaCode(),
                        flag, mfAperture);
            }
        }, new AsyncTaskUtil.PostFinishHandler<Integer>() {
            @Override
            public void onTaskFinish(Integer integer) {
                listener.onFinish(integer);
            }
        });
    }

    /**
     * 变倍
     */
    public void ptzScaleControl(final int flag, final int mfZoom, final ControlListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                // flag and mfZoom go to the native scale call unchanged, together with the session
                // user name.
                return IC2Base.scale(SessionController.getGlSessionHandle(),
                        SessionController.getGlSession().getUserName(),
                        resource.getPuid(), resource.getType(), resource.getIndex(), mChannel.getGaCode(),
                        flag, mfZoom);
            }
        }, new AsyncTaskUtil.PostFinishHandler<Integer>() {
            @Override
            public void onTaskFinish(Integer integer) {
                listener.onFinish(integer);
            }
        });

    }

    /**
     * 聚焦
     */
    public void ptzFocusControl(final int flag, final int mfFocus, final ControlListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                // flag and mfFocus go to the native focus call unchanged, together with the
                // session user name.
                return IC2Base.focusControl(SessionController.getGlSessionHandle(),
                        SessionController.getGlSession().getUserName(),
                        resource.getPuid(), resource.getType(), resource.getIndex(), mChannel.getGaCode(),
                        flag, mfFocus);
            }
        }, new AsyncTaskUtil.PostFinishHandler<Integer>() {
            @Override
            public void onTaskFinish(Integer integer) {
                listener.onFinish(integer);
            }
        });

    }

    /**
     * 移动到预设位置
     */
    public void ptzFrontMoveToPresetPos(final int nPresetPosIndex, final ControlListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                // Only the preset index is sent here, with no speed value.
                return IC2Base.moveToPresetPos(SessionController.getGlSessionHandle(),
                        SessionController.getGlSession().getUserName(),
                        resource.getPuid(), resource.getType(), resource.getIndex(), mChannel.getGaCode(),
                        nPresetPosIndex);
            }
        }, new AsyncTaskUtil.PostFinishHandler<Integer>() {
            @Override
            public void onTaskFinish(Integer integer) {
                listener.onFinish(integer);
            }
        });
    }

    /**
     * 设置预设位置
     */
    public void ptzFrontSetPresetPos(final int presetIndex, final String posName, final ControlListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                // The set, remove and query preset calls send no user name, so they read only the
                // handle and do not call getGlSession.
                return IC2Base.setPresetPos(SessionController.getGlSessionHandle(),
                        resource.getPuid(), resource.getType(), resource.getIndex(), mChannel.getGaCode(),
                        presetIndex, posName);
            }
        }, new AsyncTaskUtil.PostFinishHandler<Integer>() {
            @Override
            public void onTaskFinish(Integer integer) {
                listener.onFinish(integer);
            }
        });
    }

    /**
     * 删除预设位置
     */
    public void ptzFrontDelPresetPos(final int nPresetPosIndex, final ControlListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                // Removes the preset identified by nPresetPosIndex on this resource and channel.
                return IC2Base.removePresetPos(SessionController.getGlSessionHandle(),
                        resource.getPuid(), resource.getType(), resource.getIndex(), mChannel.getGaCode(),
                        nPresetPosIndex);
            }
        }, new AsyncTaskUtil.PostFinishHandler<Integer>() {
            @Override
            public void onTaskFinish(Integer integer) {
                listener.onFinish(integer);
            }
        });
    }

    /**
     * 查询预设位置
     */
    public void ptzFrontQueryPresetPos(final int[] pPresetPosArray, final int[] nPresetPosCnt, final ControlListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                // The caller's own arrays are passed in, so anything the native call writes into
                // them is visible to the caller once the listener fires.
                return IC2Base.getPresetPos(SessionController.getGlSessionHandle(),
                        resource.getPuid(), resource.getType(), resource.getIndex(), mChannel.getGaCode(),
                        pPresetPosArray, nPresetPosCnt);
            }
        }, new AsyncTaskUtil.PostFinishHandler<Integer>() {
            @Override
            public void onTaskFinish(Integer integer) {
                listener.onFinish(integer);
            }
        });
    }


    /**
     * 添加预置点
     */
    public void ptzAddPresetPos(final PrePoint pPresetPos, final ControlListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                // Preset points in this group go through ICBusiness and take a PrePoint object
                // instead of a bare index.
                return ICBusiness.addPrePoint(SessionController.getGlSessionHandle(),
                        resource.getPuid(), resource.getType(), resource.getIndex(), mChannel.getGaCode(),
                        pPresetPos);
            }
        }, new AsyncTaskUtil.PostFinishHandler<Integer>() {
            @Override
            public void onTaskFinish(Integer integer) {
                listener.onFinish(integer);
                // After the listener runs, the same code goes to NotifyUtils.sendSocketIntercept;
                // among the asynchronous methods here only the five ICBusiness calls do this.
                NotifyUtils.sendSocketIntercept(integer);
            }
        });

    }


    /**
     * 删除预置点
     */
    public void ptzDelPresetPos(final PrePoint pPresetPos, final ControlListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                // Deletes the point described by the given PrePoint for this resource and channel.
                return ICBusiness.deletePrePoint(SessionController.getGlSessionHandle(),
                        resource.getPuid(), resource.getType(), resource.getIndex(), mChannel.getGaCode(),
                        pPresetPos);
            }
        }, new AsyncTaskUtil.PostFinishHandler<Integer>() {
            @Override
            public void onTaskFinish(Integer integer) {
                listener.onFinish(integer);
                NotifyUtils.sendSocketIntercept(integer);
            }
        });

    }


    /**
     * 修改预置点
     */
    public void ptzUpdatePrePos(final PrePoint pPresetPos, final ControlListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                // Updates the stored point from the fields of the given PrePoint.
                return ICBusiness.updatePrePoint(SessionController.getGlSessionHandle(),
                        resource.getPuid(), resource.getType(), resource.getIndex(), mChannel.getGaCode(),
                        pPresetPos);
            }
        }, new AsyncTaskUtil.PostFinishHandler<Integer>() {
            @Override
            public void onTaskFinish(Integer integer) {
                listener.onFinish(integer);
                NotifyUtils.sendSocketIntercept(integer);
            }
        });

    }

    /**
     * 查询预置点
     */
    public void ptzQueryPresetPos(final PrePoint[] pPresetPosArray, final int[] nPresetPosCnt, final ControlListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                // The caller's PrePoint array and count array are passed through, so their
                // contents after the call reflect what the native query wrote.
                return ICBusiness.queryPrePoint(SessionController.getGlSessionHandle(),
                        resource.getPuid(), resource.getType(), resource.getIndex(), mChannel.getGaCode(),
                        pPresetPosArray, nPresetPosCnt);
            }
        }, new AsyncTaskUtil.PostFinishHandler<Integer>() {
            @Override
            public void onTaskFinish(Integer integer) {
                listener.onFinish(integer);
                NotifyUtils.sendSocketIntercept(integer);
            }
        });
    }

    /**
     * 查询巡航点
     */
    public void ptzCircleQueryPresetPos(final List<PreCyclePointInfo> pPresetPosArray,  final ControlListener listener) {
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                // Sends no gaCode, so this query works without setChannel; results go into the
                // caller's list.
                return ICBusiness.queryPreCyclePoint(SessionController.getGlSessionHandle(),
                        resource.getPuid(), resource.getType(), resource.getIndex(),
                        pPresetPosArray);
            }
        }, new AsyncTaskUtil.PostFinishHandler<Integer>() {
            @Override
            public void onTaskFinish(Integer integer) {
                listener.onFinish(integer);
                NotifyUtils.sendSocketIntercept(integer);
            }
        });
    }

}
