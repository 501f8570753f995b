/*
 * Runs a two-phase update of web content. check() downloads a manifest XML and compares its hashes
 * with the saved local manifest and with MD5s of files on disk; update() or fullUpdate() then
 * downloads a zip and unpacks it under the app's data folder. Every request goes through one
 * HsNetClient and shares the same request and network listeners, so mActiveStatue decides how a
 * response is handled. CheckUpdateRequestListener stores Content-Length in mTotalFileSize, and the
 * data handler accepts a body only when its length matches. An incremental update() relies on the
 * updateList filled by an earlier check(), and every result or error goes to the caller's
 * HsCheckUpdateServiceListener.
 */
package com.wellebex.hybrid.update;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.hybrid.manager.AssetsManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * update and check
 *
 */
public class UpdateAndCheckService {
    /**
     * Also used by NetConnectListener for its log lines.
     */
    static final String TAG = UpdateAndCheckService.class.getName();
    private HsNetClient mConnection;
    /**
     * localManifest.xml in the cache folder describes the installed content; a newly downloaded
     * manifest is kept as tempManifest.xml until updatedSuccess() moves it into place.
     */
    private final static String LOCALMANIFESTNAME = "localManifest.xml";
    private final static String LOCALTEMPMANIFEST = "tempManifest.xml";
    private final static String DEFAULTWWWPATH = "www/";
    /**
     * Subfolder appended to the data and package roots; the path helpers reset it to www/ when it
     * is empty.
     */
    private String mWebFolderPath = DEFAULTWWWPATH;
    private Context mContent;
    private String mManifestURL;
    private String mUpdateURL;
    private String mFullPacketURL;
    private HsFileTool mFileTool;
    /**
     * Set by cacheFilePath() to <filesDir>/local without a trailing slash, because File.getPath
     * drops it, so callers append "/" themselves.
     */
    private String mCacheFilePath;
    /**
     * Only returned by getCurrentFileVersion(); nothing in this class changes it.
     */
    private String mCurrentFileVersion = "1.0.1";
    private String mPackageWWWPath;
    /**
     * Limit on automatic check retries after a request error; with 2, a failing check is sent at
     * most three times in a row (counter 0→1, 1→2, then reset).
     */
    private int mRetryTime = 2;
    /**
     * Only stored and returned here; this class does not pass it to a request or to the client.
     */
    private int mTimeoutInterval = 30000;
    private int mRetryCount = 0;
    // 1 = checking, 2 = updating
    int mActiveStatue = 1;
    //full package update
    private boolean needFullUpadate = false;
    /**
     * Keyed by localpath and filled from the local manifest; entries are removed as the new
     * manifest lists them, so what is left becomes deleteList, and the map is set to null when a
     * check ends.
     */
    private HashMap<String, Object> localFileDict;
    //whether update with full package
    public boolean fullUpdate = false;
    //whether reserve old files
    private boolean keeptOldFiles = true;
    private JSONArray jsonArray;
    /**
     * Paths whose hash differs, created by check(), sent as a JSON array by update() and set to
     * null by updatedSuccess().
     */
    private ArrayList<String> updateList;
    private ArrayList<String> deleteList;

    /**
     * Package-private so CheckUpdateRequestListener can write it from the response headers; it
     * starts at 0 and keeps its last value if no Content-Length arrives.
     */
    int mTotalFileSize;
    private int mCurrentFileSize;

    /**
     * Both listeners keep a reference to this service and are reused for every request.
     */
    private HsNetClientListener mHsNetConnectListner = new NetConnectListener(this);
    private HsRequestListener mHsCheckUpdateListener = new CheckUpdateRequestListener(this);

    /**
     * Package-private so NetConnectListener can report network errors through it.
     */
    HsCheckUpdateServiceListener mCallHsRequestListener;

    /**
     * The network client is started here and mCacheFilePath is set, but no manifest URL is, so
     * setMainfestURL must be called before check().
     */
    public UpdateAndCheckService(Context content, String update_URL, HsCheckUpdateServiceListener listener) {
        mContent = content;
        mCallHsRequestListener = listener;
        mUpdateURL = update_URL;
        mConnection = new HsNetClient(mContent, new HsNetClientConfig());
        mConnection.start();
        cacheFilePath();
        mFileTool = new HsFileTool();
    }

    /**
     * @return get cache file path
     */
    public String cacheFilePath() {
        // Builds <filesDir>/local; going through File removes the trailing slash, and the result
        // is also stored in mCacheFilePath.
        String cachePath = mContent.getApplicationContext().getFilesDir()
                .getAbsoluteFile()
                + "/local/";
        File cacheFile = new File(cachePath);
        mCacheFilePath = cacheFile.getPath();
        return cacheFile.getPath();
    }

    /**
     * @return cache path of website
     */
    public String cacheWWWPath() {
        if (TextUtils.isEmpty(mWebFolderPath)) {
            mWebFolderPath = DEFAULTWWWPATH;
        }
        // With the default folder this gives <filesDir>/data/www/; md5Check and the unzip methods
        // remove www/ from it to get <filesDir>/data/.
        String cacheWWWPath = mContent.getApplicationContext().getFilesDir().getAbsoluteFile()
                + "/data/";
        return cacheWWWPath + mWebFolderPath;
    }

    /**
     * @return path of website in the package
     */
    public String pagageWWWPath() {
        if (TextUtils.isEmpty(mWebFolderPath)) {
            mWebFolderPath = DEFAULTWWWPATH;
        }
        return mContent.getApplicationContext().getPackageResourcePath()
                + "/" + mWebFolderPath;
    }

    /**
     * @return path of temp file
     */
    public String webTempFilePath() {
        // Unlike cacheWWWPath(), this returns the path without a trailing slash, so callers add
        // "/tempzip.zip".
        String tempPath = mContent.getApplicationContext().getFilesDir()
                .getAbsoluteFile()
                + "/data/temp/";
        File cacheFile = new File(tempPath);
        return cacheFile.getPath();
    }

    public boolean isCacheExist() {
        String folderPath = mContent.getApplicationContext().getFilesDir().getAbsoluteFile()
                + "/local/";
        // Checks the same <filesDir>/local folder that cacheFilePath() returns.
        File cacheFile = new File(folderPath);
        return cacheFile.exists();
    }


    public void setMainfestURL(String url) {
        mManifestURL = url;
    }

    public String getManifestURL() {
        return mManifestURL;
    }

    public void setUpdateURL(String update_URL) {
        mUpdateURL = update_URL;
    }

    public String getUpdateURL() {
        return mUpdateURL;
    }

    public void setFullUpdateURL(String update_URL) {
        mFullPacketURL = update_URL;
    }

    public String getFullPacketURL() {
        return mFullPacketURL;
    }

    public int getRetryTime() {
        return mRetryTime;
    }

    public void setRetryTime(int retry_Time) {
        mRetryTime = retry_Time;
    }

    public int getTimeoutInterval() {
        return mTimeoutInterval;
    }

    public void setTimeoutInterval(int timeout_Interval) {
        mTimeoutInterval = timeout_Interval;
    }

    public int getTotalFileSize() {
        return mTotalFileSize;
    }

    public String getCurrentFileVersion() {
        return mCurrentFileVersion;
    }

    public void check() {
        if (TextUtils.isEmpty(mManifestURL)) {
            HsCheckUpdateException exception = new HsCheckUpdateException();
            exception.setCode(4097);
            Log.d(TAG, "check参数检查出错!");
            mCallHsRequestListener.onError(exception);
        } else {
            // Phase 1 makes hsCheckUpdateListenerOnData treat the response as a manifest.
            mActiveStatue = 1;
            HsRequest request = new HsRequest(mManifestURL);
            request.method = 1;
            request.addListener(mHsCheckUpdateListener);
            mConnection.addListener(mHsNetConnectListner);
            mConnection.sendPacket(request);
            // The lists are recreated on each call, retries included, so every check starts from
            // empty update and delete lists.
            localFileDict = new HashMap<String, Object>();
            updateList = new ArrayList<String>();
            deleteList = new ArrayList<String>();
        }
    }

    public void update() {
        mActiveStatue = 2;
        // Each URL falls back to the other, so one is enough; the error branch runs only when both
        // were null.
        if (mFullPacketURL == null) {
            mFullPacketURL = mUpdateURL;
        }
        if (mUpdateURL == null) {
            mUpdateURL = mFullPacketURL;
        }
        if (mUpdateURL == null && mFullPacketURL == null) {
            HsCheckUpdateException exception = new HsCheckUpdateException();
            exception.setCode(4098);
            Log.d(TAG, "update参数检查出错!");
            mCallHsRequestListener.onError(exception);
            return;
        }
        HsRequest request;
        // fullUpdate may be set by the caller or by mainfestCheck, when the local manifest is
        // missing or lacks a path listed as uncheck.
        if (fullUpdate || needFullUpadate) {
            request = new HsRequest(mFullPacketURL);
            request.method = 1;
            request.removeListener(mHsCheckUpdateListener);
        } else {
            request = new HsRequest(mUpdateURL);
            request.method = 1;
            // Lists the changed local paths from the last check() as a JSON array; if no check
            // ran, updateList is null and the array stays empty.
            jsonArray = new JSONArray();
            if (updateList != null) {
                for (int i = 0; i < updateList.size(); i++) {
                    jsonArray.put(updateList.get(i));
                }
            }
            Log.v(TAG, jsonArray.toString());
            request.headers.put("Content-Type", "application/x-www-form-urlencoded");
            String body = jsonArray.toString();
            // org.json may write "/" as "\/"; this replacement restores the plain slashes in the
            // paths sent to the server.
            body = body.replace("\\/", "/");
            // With an empty list no body parameter is sent.
            if (jsonArray.length() > 0) {
                request.params.put("body", body);
            }
        }
        // The same listener serves both branches; phase 2 makes its data handler unpack the
        // response.
        request.addListener(mHsCheckUpdateListener);
        mConnection.addListener(mHsNetConnectListner);
        mConnection.sendPacket(request);
    }

    /**
     * copy core files from package to cache
     */
    public void copyCoreFiles() {
        // Only hybrid-API.js is refreshed: the cached copy is deleted, then the package copy is
        // written to <filesDir>/local/hybrid-API.js.
        String packageFilePath = pagageWWWPath() + "hybrid-API.js";
        String cacheFilePath = cacheFilePath() + "/" + "hybrid-API.js";
        HsFileTool.delFile(cacheFilePath);
        HsFileTool.copy(packageFilePath, cacheFilePath);
    }

    /**
     * copy package files to cache
     */
    public void copyPackageFiles() {
        String cachePath = cacheFilePath();
        // The existing local folder is removed before the package web folder is copied in, so no
        // old files remain.
        if (isCacheExist()) {
            HsFileTool.delFolder(cachePath);
        }
        HsFileTool.copy(pagageWWWPath(), cacheFilePath());
    }

    /**
     * @param context copy assets files to data dir
     */
    public void copyAssetsFile(Context context) {
        File dataFile = new File(context.getApplicationContext().getFilesDir()
                .getAbsoluteFile()
                + "/data/");
        try {
            // Copies the www asset tree into <filesDir>/data; any exception is reported with code
            // 16388 through the caller listener and is not rethrown.
            AssetsManager.copyAssetFiles(context.getAssets(), "www", dataFile.getAbsolutePath());
        } catch (Exception e) {
            copyAssetsFileError();
            ThrowableExtension.printStackTrace(e);

        }
    }


    private void copyAssetsFileError(){
        HsCheckUpdateException exception = new HsCheckUpdateException();
        exception.setCode(16388);
        exception.setDes("拷贝Assets文件失败!");
        Log.d(TAG, "拷贝Assets文件失败!");
        mCallHsRequestListener.onError(exception);
    }

    /**
     * full packet Update
     */
    public void fullUpdate() {
        // mActiveStatue is left unchanged here, so the data handler uses whichever phase the last
        // check() or update() set.
        if (mFullPacketURL == null) {
            mFullPacketURL = mUpdateURL;
        }
        if (TextUtils.isEmpty(mFullPacketURL)) {
            HsCheckUpdateException exception = new HsCheckUpdateException();
            exception.setCode(4098);
            Log.d(TAG, "update参数检查出错!");
            mCallHsRequestListener.onError(exception);
            return;
        }
        HsRequest request = new HsRequest(mFullPacketURL);
        request.method = 1;
        request.addListener(mHsCheckUpdateListener);
        mConnection.addListener(mHsNetConnectListner);
        mConnection.sendPacket(request);
    }

    //request error
    protected void hsCheckUpdateListenerOnError(Object obj) {
        // Every request error is first reported with an exception on which no code is set; only in
        // the check phase is check() then resent, up to mRetryTime times, after which the counter
        // resets for the next round.
        Log.d(TAG, obj.toString());
        HsCheckUpdateException exception = new HsCheckUpdateException();
        mCallHsRequestListener.onError(exception);
        if (mActiveStatue == 1 && mRetryCount < mRetryTime) {
            mRetryCount++;
            check();
        } else {
            mRetryCount = 0;
        }
    }

    //request response data
    protected void hsCheckUpdateListenerOnData(byte[] pData) {
        // Any data received ends a retry series.
        mRetryCount = 0;
        HsCheckUpdateException exception = new HsCheckUpdateException();
        switch (mActiveStatue) {
            case 1:
                // Data is accepted only when its length equals the recorded Content-Length, for
                // example 2048 bytes against a header of 2048; a negative recorded size counts as
                // a network error.
                mCurrentFileSize = pData.length;
                if (mTotalFileSize < 0) {
                    exception.setCode(12289);
                    Log.d(TAG, "检查阶段发生网络错误!");
                    mCallHsRequestListener.onError(exception);
                } else if (mTotalFileSize == mCurrentFileSize) {
                    mainfestCheck(pData);
                } else {
                    exception.setCode(16385);
                    Log.d(TAG, "Manifest文件大小不匹配!");
                    mCallHsRequestListener.onError(exception);
                }
                break;
            case 2:
                mCurrentFileSize = pData.length;
                if (mTotalFileSize < 0) {
                    exception.setCode(12290);
                    Log.d(TAG, "更新阶段发生网络错误!");
                    mCallHsRequestListener.onError(exception);
                } else if (mTotalFileSize == mCurrentFileSize) {
                    // A full package is unpacked through a freshly cleared temp folder; otherwise
                    // the zip is unpacked over the existing files.
                    if (fullUpdate || needFullUpadate) {
                        removeCacheAndUpdateFull(pData);
                    } else {
                        directlyUnzipToCache(pData);
                    }
                    // Success is reported once the unpack method returns, because neither method
                    // reports a failure to this caller.
                    mCallHsRequestListener.onSuccess("更新成功!");
                } else {
                    exception.setCode(16387);
                    Log.d(TAG, "解压文件错误!");
                    mCallHsRequestListener.onError(exception);
                }
                break;
            default:
                break;
        }

    }

    //request on progress
    protected void hsCheckUpdateListenerOnProgress(long pRecved, long pTotal) {
        // Byte counts are passed on unchanged.
        mCallHsRequestListener.onProgress(pRecved, pTotal);

    }


    /**
     * compare the downloaded manifest with the local one and collect files to update or delete
     *
     * @param pData manifest content
     */
    private void mainfestCheck(byte[] pData) {
        HsCheckUpdateException exception = new HsCheckUpdateException();
        String manifestFilePath = mCacheFilePath + "/" + LOCALTEMPMANIFEST;
        // The manifest is saved before it is parsed so that updatedSuccess() can later move it
        // into place as localManifest.xml.
        HsFileTool.writeToFile(pData, manifestFilePath);

        HsXmlNode node = new HsXmlNode();
        // Entries are read under the keys check, uncheck and file.
        HashMap<String, ArrayList<Node>> nodeDic = node.parserFile(pData);
        ArrayList<Node> uncheckList = nodeDic.get("uncheck");
        ArrayList<Node> checkList = nodeDic.get("check");
        int uncheck_node = 0;
        int check_node = 0;
        if (uncheckList != null) {
            uncheck_node = uncheckList.size();
        }
        if (checkList != null) {
            check_node = nodeDic.get("check").size();
        }

        //读取本地的Manifest.xml文件,获取已经更新的文件FLAG以及目录更新列表
        if (uncheck_node > 0) {
            // The local manifest is read only when the new one has uncheck entries; if the file is
            // missing, fullUpdate is set and the parser gets a null stream.
            String localFilePath = mCacheFilePath + "/" + LOCALMANIFESTNAME;
            File localFile = new File(localFilePath);
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(localFile);
            } catch (FileNotFoundException e) {
                fullUpdate = true;
                ThrowableExtension.printStackTrace(e);
            }
            HashMap<String, ArrayList<Node>> localDict = node.parserFile(inputStream);
            ArrayList<Node> check = localDict.get("check");
            ArrayList<Node> unCheck = localDict.get("uncheck");
            // Both local groups go into one map keyed by localpath, so a path that appears in both
            // keeps its uncheck node.
            if (check != null) {
                for (int i = 0; i < check.size(); i++) {
                    Node temp = check.get(i);
                    NamedNodeMap attributes = temp.getAttributes();
                    Node fileNode = attributes.getNamedItem("localpath");
                    String key = fileNode.getNodeValue();
                    localFileDict.put(key, temp);
                }
            }
            if (unCheck != null) {
                for (int i = 0; i < unCheck.size(); i++) {
                    Node temp = unCheck.get(i);
                    NamedNodeMap attributes = temp.getAttributes();
                    Node fileNode = attributes.getNamedItem("localpath");
                    String key = fileNode.getNodeValue();
                    localFileDict.put(key, temp);
                }
            }
        }
        // Uncheck entries are compared hash to hash with the local manifest, without reading any
        // files; hashes are parsed as base-16 BigIntegers, so case and leading zeros do not matter
        // ("0ab" equals "AB"), and text that is not hex throws NumberFormatException.
        if (localFileDict != null) {
            if (uncheckList != null) {
                for (int i = 0; i < uncheckList.size(); i++) {
                    Node temp = uncheckList.get(i);
                    NamedNodeMap attributes = temp.getAttributes();
                    Node fileNode = attributes.getNamedItem("localpath");
                    String key = fileNode.getNodeValue();
                    Node hashNode = attributes.getNamedItem("hash");
                    String hashValue = hashNode.getNodeValue();
                    BigInteger hashCheck = new BigInteger(hashValue, 16);
                    Node localNode = (Node) localFileDict.get(key);
                    // A path missing from the local manifest sets fullUpdate; a path that is
                    // present is removed from the map, so whatever remains at the end was not
                    // listed again.
                    if (localNode == null) {
                        fullUpdate = true;
                    } else {
                        attributes = localNode.getAttributes();
                        hashNode = attributes.getNamedItem("hash");
                        hashValue = hashNode.getNodeValue();
                        BigInteger localHashCheck = new BigInteger(hashValue, 16);
                        localFileDict.remove(key);
                        if (!localHashCheck.equals(hashCheck)) {
                            updateList.add(key);
                            // Once fullUpdate is set, the first changed file stops the loop, and
                            // the entries not yet reached stay in localFileDict.
                            if (fullUpdate) {
                                break;
                            }
                        }
                    }
                }
            }
        } else if (uncheckList != null) {
            unCheckHashOfFiles(uncheckList);
        }
        // fullUpdate together with any changed path ends the check with code 8193, and the map is
        // cleared without filling deleteList.
        if (fullUpdate && updateList.size() > 0) {
            localFileDict = null;
            exception.setCode(8193);
            Log.d(TAG, "文件检查不通过，已终止!");
            mCallHsRequestListener.onError(exception);
        } else {
            // Check entries are verified against MD5s of the files on disk, or all file entries
            // are when the manifest has neither group.
            ArrayList<Node> targetList = checkList;
            if (check_node == 0 && uncheck_node == 0) {
                targetList = nodeDic.get("file");
            }
            unCheckHashOfFiles(targetList);
            // Paths still in the map were dropped by the new manifest and become deleteList
            // entries, which directlyUnzipToCache deletes only when keeptOldFiles is false.
            if (localFileDict != null) {
                for (Map.Entry<String, Object> entry : localFileDict.entrySet()) {
                    deleteList.add(entry.getKey());
                }
            }
            localFileDict = null;
            // Any changed path reports code 8194 through onError; with no change and no
            // fullUpdate, onSuccess is called; with fullUpdate alone, onError gets an exception on
            // which only a description is set.
            if (updateList.size() > 0) {
                exception.setCode(8194);
                Log.d(TAG, "检查全部文件，有文件不通过!");
                mCallHsRequestListener.onError(exception);
            } else if (!fullUpdate) {
                Log.d(TAG, "无更新内容!");
                exception.setDes("无更新内容!");
                mCallHsRequestListener.onSuccess("无更新内容!");
            } else {
                Log.d(TAG, "更新内容!");
                exception.setDes("更新内容!");
                mCallHsRequestListener.onError(exception);
            }

        }
    }

    /**
     * @param nodes the list need to check
     */
    public void unCheckHashOfFiles(ArrayList<Node> nodes) {
        // Adds files whose on-disk MD5 differs from the manifest hash to updateList and removes
        // every listed path from localFileDict; both must be non-null, as check() leaves them.
        if (nodes == null) {
            return;
        }
        for (int i = 0; i < nodes.size(); i++) {
            Node temp = nodes.get(i);
            NamedNodeMap attributes = temp.getAttributes();
            Node fileNode = attributes.getNamedItem("localpath");
            String key = fileNode.getNodeValue();
            Node hashNode = attributes.getNamedItem("hash");
            String hashValue = hashNode.getNodeValue();
            BigInteger currentHash = md5Check(key);
            BigInteger hashCheck = new BigInteger(hashValue, 16);
            localFileDict.remove(key);
            if (!currentHash.equals(hashCheck)) {
                updateList.add(key);
                if (fullUpdate) {
                    break;
                }
            }
        }
    }

    private BigInteger md5Check(String localPath) {
        // Resolves the manifest path against <filesDir>/data/, so a localpath of a/b.js is read
        // from <filesDir>/data/a/b.js.
        String path = cacheWWWPath().replace(DEFAULTWWWPATH, "") + localPath;
        Log.i("file_path","path:::"+path);
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");

            FileInputStream fis = new FileInputStream(path);
            byte[] buffer = new byte[1024];

            int length = -1;
            // Reads in 1 KB chunks; the digest is then taken as an unsigned number so it matches
            // how manifest hashes are parsed.
            while ((length = fis.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, length);
            }
            fis.close();
        } catch (NoSuchAlgorithmException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (FileNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
        // If the file cannot be opened, the digest covers no bytes, which usually differs from the
        // manifest hash and puts the path in updateList.
        return new BigInteger(1, digest.digest());
    }

    /**
     * deal with the file after updating finish
     */
    public void updatedSuccess() {
        // Moves the manifest saved by the last check into place so that the next check compares
        // against what is installed; both lists are then released, so another incremental update()
        // needs a new check().
        String updatedPath = mCacheFilePath + "/" + LOCALMANIFESTNAME;
        String tempPath = mCacheFilePath + "/" + LOCALTEMPMANIFEST;
        HsFileTool.delFile(updatedPath);
        HsFileTool.moveFile(tempPath, updatedPath);
        updateList = null;
        deleteList = null;
    }

    /**
     * @param pData delete the old and all packet update
     */
    private void removeCacheAndUpdateFull(byte[] pData) {
        String tempFolder = webTempFilePath();
        // Clears leftover temp content, then writes the zip to <filesDir>/data/temp/tempzip.zip
        // and unpacks it into <filesDir>/data/.
        HsFileTool.delAllFile(tempFolder);
        HsFileTool.createFileFolder(tempFolder);
        String tempFile = tempFolder + "/tempzip.zip";
        String unzipPath = cacheWWWPath().replace(DEFAULTWWWPATH, "");
        HsFileTool.writeToFile(pData, tempFile);
        HsFileTool.unZipFiles(tempFile, unzipPath);
        // The manifest is moved into place before the temp zip and folder are removed.
        updatedSuccess();
        HsFileTool.delFile(tempFile);
        HsFileTool.delFolder(tempFolder);
    }

    /**
     * @param pData incremental update
     */
    private void directlyUnzipToCache(byte[] pData) {
        String tempFolder = webTempFilePath();
        // Unlike the full path, this does not clear the temp folder first; the zip file is simply
        // overwritten.
        HsFileTool.createFileFolder(tempFolder);
        String tempFile = tempFolder + "/tempzip.zip";
        String unzipPath = cacheWWWPath().replace(DEFAULTWWWPATH, "");

        HsFileTool.writeToFile(pData, tempFile);
        HsFileTool.unZipFiles(tempFile, unzipPath);

        // When keeptOldFiles is false, paths dropped from the manifest are deleted under
        // <filesDir>/data/www/.
        if (!keeptOldFiles) {
            String wwwPath = cacheWWWPath();
            for (Iterator<String> ir = deleteList.iterator(); ir.hasNext(); ) {
                String removePath = ir.next();
                HsFileTool.delFile(wwwPath+"/"+removePath);
            }
        }
        // Must run after the deletion loop, since updatedSuccess() sets deleteList to null.
        updatedSuccess();
        HsFileTool.delFile(tempFile);
        HsFileTool.delFolder(tempFolder);

    }
}
