/*
 * Success callback that reads a User from the result and shows that user's cover image on the
 * profile screen. If there is no user or no cover URI, it shows a camera icon instead.
 */
package app.ui;

import com.appyet.activity.ProfileActivity;
import com.appyet.entity.firebase.User;
import com.future.learn.R;
import com.google.android.gms.tasks.OnSuccessListener;

public class ProfileCoverListener implements OnSuccessListener {

   public final ProfileActivity profileActivity;

   public ProfileCoverListener(ProfileActivity profile)
   { 
      profileActivity = profile;
   }

   @Override
   public void onSuccess(Object t) 
   {
      // Any result that is not of the cast type throws ClassCastException here.
      User user = ((f.f.c.f.g_2) t).a(User.class);

      if (user != null && user.getCoverUri() != null) 
      {
         com.facebook.i.f.a_2 hierarchy = profileActivity.getCoverImageView(profileActivity).getHierarchy();
         hierarchy.a(com.facebook.i.e.t.g);
         // The changed hierarchy is set back on the view before the cover URI is loaded into it.
         profileActivity.getCoverImageView(profileActivity).setHierarchy(hierarchy);
         profileActivity.getCoverImageView(profileActivity).setImageURI(user.getCoverUri());
      } 
      else 
      {
         profileActivity.getCoverImageView(profileActivity).setActualImageResource(R.drawable.ic_photo_camera_white_24dp);
      }
   }
}
