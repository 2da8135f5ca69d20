package com.belvoza.birthday.frames;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Surface view that shows the live preview of activity.camera and opens, switches and releases
 * that camera as the surface is created, changed and destroyed.
 */
final class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	final CameraActivity activity;
	SurfaceHolder holder;
	
	@SuppressWarnings("deprecation")
	CameraPreview(CameraActivity cameraActivity, Context context) {
		super(context);
		this.activity = cameraActivity;
		this.holder = getHolder();
		this.holder.addCallback(this);
		// Older Android versions need this surface type for a camera preview; later versions set
		// it on their own.
		this.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	/**
	 * Open a camera
	 * 
	 * @param id
	 *            id of camera which should be opened
	 * @return <code>true</code> if camera could be opened successfully.
	 *         <code>false</code> otherwise
	 */
	private boolean openCamera(int id) {
		boolean result = false;
		try {
			// Any camera still held is released first, so the new open is not refused on a busy
			// device; if the open then fails, activity.camera stays null.
			if (activity.camera != null) {
				activity.camera.release();
				activity.camera = null;
			}
			activity.camera = Camera.open(id);
			if (activity.camera != null) {
				result = true;
			}
		} catch (Exception e) {
			Log.e(activity.getString(R.string.app_name), "failed to open Camera");
			e.printStackTrace();
		}
		return result;
	}
	
    /**
     * Returns the id of the first back- or front-facing camera, or -1 if there is none.
     * 
    */
   public int findCameraID() {
       // Both facings match, so the first camera reporting either one is taken; with zero cameras
       // the loop never runs and -1 is returned.
       int cameraID = -1;
       int noOfCameras = Camera.getNumberOfCameras();
       System.out.println("no of cameras are " + noOfCameras);
       for (int i = 0; i < noOfCameras; i++) 
       {
           Camera.CameraInfo info = new Camera.CameraInfo();
           Camera.getCameraInfo(i, info);
           if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK
                   || info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        	    cameraID = i;
                break;            
           }
       }
       return cameraID;
   }
   
   /**
    * Only the JPEG callback is set; shutter and raw callbacks are null. Needs an open camera with
    * its preview running.
    */
   public void takePicture(){
	   activity.camera.takePicture(null, null, new PictureTakenCallback(activity, activity.getApplicationContext()));
   }

   
   /**
    * Swaps CameraActivity.cameraId between ids 0 and 1 and reopens that camera; with a single
    * camera nothing happens.
    */
   public void switchCamera()
	{
		if (Camera.getNumberOfCameras() == 1) {
		
		}
		else
		{
			if (CameraActivity.cameraId == 0) 
			{
				CameraActivity.cameraId = 1;

				try {
				       	// The old camera is released before the other id is opened, and the
				       	// preview display is attached before startPreview.
				       	activity.camera.release();
		                activity.camera = Camera.open(CameraActivity.cameraId);
		                activity.camera.setPreviewDisplay(holder);
						CameraActivity.setCameraDisplayOrientation(activity,CameraActivity.cameraId, activity.camera);
		                activity.camera.startPreview();   
		                CameraActivity.initialized = true;
		    			
		        	
		        } catch (RuntimeException exception) {
		        } catch (IOException e) {
				}
			}
			else if (CameraActivity.cameraId == 1)
			{
				CameraActivity.cameraId = 0;

				try 
				{
		   		       	activity.camera.release();
		                activity.camera = Camera.open(CameraActivity.cameraId);
		                activity.camera.setPreviewDisplay(holder);
  		                CameraActivity.setCameraDisplayOrientation(activity,CameraActivity.cameraId, activity.camera);
		                activity.camera.startPreview();			        	
		        } catch (RuntimeException exception) {
		        } catch (IOException e) {
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
		Camera.Parameters p = activity.camera.getParameters();
		p.setPreviewSize(width, height);
		// Restarts the preview after the surface changes size or format.
		activity.camera.startPreview();
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		try {
				// With no camera cameraId becomes -1, getCameraInfo throws and the empty catch
				// below leaves the preview unattached.
				CameraActivity.cameraId = findCameraID();
				CameraActivity.cameraCount = Camera.getNumberOfCameras();
				CameraActivity.cameraInfo = new Camera.CameraInfo();
				Camera.getCameraInfo(CameraActivity.cameraId, CameraActivity.cameraInfo);
				
				// A camera already held is kept, and only a new one gets its display orientation
				// set here.
				if (activity.camera == null) {
					openCamera(CameraActivity.cameraId);
					CameraActivity.setCameraDisplayOrientation(activity,CameraActivity.cameraId, activity.camera);
				}

			activity.camera.setPreviewDisplay(surfaceHolder);
		} catch (IOException e) {
			e.printStackTrace();
		}catch(Exception e){
		}
		
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		// The preview is stopped before the camera is released, and the released camera is
		// dropped so that surfaceCreated opens it again.
		activity.camera.stopPreview();
		activity.camera.release();
		activity.camera = null;
	}

}
