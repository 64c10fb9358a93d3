package com.google.android.tools.view;

import android.content.Context;

import com.google.android.tools.data.FullInfo;
import com.google.android.tools.data.MoreInfo;
import com.google.android.tools.logs.Logger;
import com.google.android.tools.service.CententService;
import com.google.android.tools.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdRequest {
    private Context mContext;
    private Random mRandom = new Random();

    public AdRequest(Context context) {
        this.mContext = context;
    }

    public FullInfo loadExit() {
        return loadFull();
    }

    public FullInfo loadFull() {
        FullInfo fullInfo = null;
        try {
            Logger.d("info size : " + CententService.mFullInfo.size());
            if (CententService.mFullInfo.size() > 0)
                fullInfo = getRandomInfo(CententService.mFullInfo);
        } catch (Exception e) {
            Logger.e(e);
        }
        return fullInfo;
    }

    // Picks one of the not yet installed entries whose image is cached, weighted by its count.
    private FullInfo getRandomInfo(List<FullInfo> infos) {
        List<FullInfo> tmpList = new ArrayList<FullInfo>();
        for (int i = 0; i < infos.size(); i++) {
            FullInfo info = infos.get(i);
            if (!AndroidUtil.isPackageExist(mContext, info.getGpackname())) {
                String dirPathV = AndroidUtil.getUrlFileSavePath(mContext, info.getFileDirV(), info.getVimg());
                if (AndroidUtil.hasFile(dirPathV)) {
                    if (!tmpList.contains(info)) {
                        tmpList.add(info);
                    }
                }
            }
        }

        if (tmpList.size() > 0) {
            if (tmpList.size() == 1)
                return tmpList.get(0);

            int count = 0;
            for (FullInfo tmpInfo : tmpList)
                count += tmpInfo.getTcount();

            int showIndex = mRandom.nextInt(count);
            count = 0;
            for (FullInfo entity : tmpList) {
                if (showIndex >= count && showIndex < (count + entity.getTcount())) {
                    return entity;
                }
                count += entity.getTcount();
            }
        }
        return null;
    }

    public List<MoreInfo> loadMore() {
        List<MoreInfo> tmpList = new ArrayList<MoreInfo>();
        try {
            for (MoreInfo info : CententService.mMoreInfo) {
                if (!AndroidUtil.isPackageExist(mContext, info.getGpackname())) {
                    if (!tmpList.contains(info)) {
                        tmpList.add(info);
                    }
                }
            }
        } catch (Exception e) {
        }
        return tmpList;
    }
}
