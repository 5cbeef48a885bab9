/*
 * Holds one WebVTT cue: its identifier, its content, that content split into styled segments, and
 * its cue settings. A new instance has an empty segment list and a default VttCueSetting, so both
 * are non-null until a setter replaces them.
 */
package com.renvovan.player.utils.webVtt;

import java.util.ArrayList;
import java.util.List;

public class WebVttDialogue {

    public String mIdentifier;
    public String mContent;

    public List<SplitInfo> mSplitInfos;
    public VttCueSetting mCueSettings;

    public WebVttDialogue()
    {
        mSplitInfos = new ArrayList<>();
        mCueSettings = new VttCueSetting();
    }

    public static class SplitInfo{
        public List<String> styleIds;
        public String pseudoClass;
        public int index;
        public String content;

        public SplitInfo(){
            styleIds = new ArrayList<>();
        }

        @Override
        public String toString() {
            // Ids are quoted and comma-separated. For example, index 0, content Hi and ids a and b
            // give SplitInfo { index: 0, content: 'Hi', styleIds: ['a', 'b'] }.
            StringBuilder sb = new StringBuilder();
            sb.append("SplitInfo { ");
            sb.append("index: ").append(index).append(", ");
            sb.append("content: '").append(content).append("', ");
            sb.append("styleIds: [");
            if(styleIds != null && !styleIds.isEmpty()){
                for (int i = 0; i < styleIds.size(); i ++) {
                    sb.append("'").append(styleIds.get(i)).append("'");
                    if (i < styleIds.size() - 1) {
                        sb.append(", ");
                    }
                }
            }
            sb.append("] ");
            sb.append("}");
            return sb.toString();
        }
    }

    /**
     * The cast checks only that the object is a List; its elements are not checked. A wrong
     * element type therefore throws ClassCastException later, where a SplitInfo is read. null is
     * stored as is.
     */
    public void setSplitInfos(Object o){
        mSplitInfos = (List<SplitInfo>) o;
    }

    public void setCueSetting(Object o){
        // A non-null object of another type throws ClassCastException here. null is accepted.
        mCueSettings = (VttCueSetting) o;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WebVttDialogue { ");
        sb.append("mContent: '").append(mContent).append("', ");
        sb.append("mIdentifier: '").append(mIdentifier).append("', ");
        // A null mCueSettings, e.g. after setCueSetting(null), prints as null instead of throwing.
        sb.append("mCueSettings: ").append(mCueSettings == null ? "null" : mCueSettings.toString()).append(", ");
        sb.append("mSplitInfos: [");

        if (mSplitInfos != null && !mSplitInfos.isEmpty()) {
            for (int i = 0; i < mSplitInfos.size(); i++) {
                sb.append(mSplitInfos.get(i).toString());

                // 除最后一个元素外，追加逗号分隔符
                if (i < mSplitInfos.size() - 1) {
                    sb.append(", ");
                }
            }
        }
        sb.append("] ");
        sb.append("}");
        return sb.toString();
    }
}
