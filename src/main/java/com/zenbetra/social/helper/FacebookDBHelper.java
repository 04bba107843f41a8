package com.zenbetra.social.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.model.GraphUser;
import com.zenbetra.social.been.FacebookInfo;

import java.util.ArrayList;

/**
 * Stores Facebook friends in FacebookFriendList through the query helpers and onCreate it inherits
 * from DBHelper.
 */
public class FacebookDBHelper extends DBHelper {
	
	private static final String TABLE_FACEBOOK = "FacebookFriendList";
	private static final String ID_PRIMARY_KEY = "Id" ;
	private static final String FACEBOOK_ID = "facebookId" ;
	private static final String NAME = "name";
	private static final String FIRST_NAME = "firstName";
	private static final String LAST_NAME = "lastName";
	
	public FacebookDBHelper(Context context) {
		super(context);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		super.onCreate(db);
	}

	// doubles single quotes so a value can be placed inside a quoted SQL literal
	private static String escapeSql(String value) {
		// Doubling quotes turns O'Neil into O''Neil. A null comes back empty, so no text null is
		// written inside the quotes.
		return value == null ? "" : value.replace("'", "''");
	}
	
	/**
	 * Removes every row of the Facebook friend table.
	 */
	public void deleteALlRecordFromLinkedInDatabase() {
		String deleteFromfacebookFriend = "DELETE FROM "+TABLE_FACEBOOK;
		executeSelectQuery(deleteFromfacebookFriend);
	}

	
	/**
	 * @param userId is Facebook Users Id
	 * @return true value if facebook userId is available in the Facebook table
	 * */
	public boolean isFacebookIdAvailable(String userId) {
		// Any exception is logged and reported as false, the same answer as "not found".
		boolean flag = false ;
		try {
		String selectQuery = "SELECT "+ID_PRIMARY_KEY+" FROM "+TABLE_FACEBOOK+" WHERE "+FACEBOOK_ID+"='"+escapeSql(userId)+"'" ;
		Cursor cursor = executeSelectQuery(selectQuery) ;
		if (cursor == null || cursor.getCount() == 0) {
			flag = false ;
		} else {
			flag = true ;
		}
		if (cursor != null) {
			cursor.close();
		}
		} catch (Exception exception) {
			AppUtill.showLog(exception);
		}
		return flag;
	}
	
	
	/**
	 * @param faceboookUser is facebook users Inforamtion Object
	 * this method is to insert new facebook User Information to the database.
	 * @return primary Key of the inserted column but if there is any exception int case of 
	 * exception -1 will be retuned
	 * */
	
	public int insertFacebookUserRecord(GraphUser faceboookUser) {
		// Stays -1 when the id getter fails or returns null, when the insert fails, or on any
		// exception.
		int idForLastInsertedData = -1;
		try{
			String facebookId = null ;
			try {
				facebookId = faceboookUser.getId();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Each getter has its own try, so one failing field keeps its "" default and the rest
			// are still stored. A getter that returns null replaces the "".
			String name = "";
			try {
				// This overload fills the name column from getUsername. The two-argument overload
				// uses getName.
				name = faceboookUser.getUsername();
			} catch (Exception e) {
				e.printStackTrace();
			}
			String firstName = "";
			try {
				firstName = faceboookUser.getFirstName();
			} catch (Exception e) {
				e.printStackTrace();
			}
			String lastName = "";
			try {
				lastName = faceboookUser.getLastName();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// No row is written without a Facebook id.
			if(facebookId != null){

				String insertFacebookUserData = "INSERT INTO "+TABLE_FACEBOOK+" ("+FACEBOOK_ID+" ,"+NAME+" ,"+FIRST_NAME+" ,"+LAST_NAME+") values('"
						+escapeSql(facebookId)+"','"+escapeSql(name)+"','"+escapeSql(firstName)+"','"+escapeSql(lastName)+"')";
				
				AppUtill.showLog("Inserting facebook User "+insertFacebookUserData);
				boolean flag = insertRecord(insertFacebookUserData);
				if (flag) {
					// The new key is read back as the largest Id. This holds only if Id grows with
					// each insert and no other insert runs in between.
					String landingStatus = "SELECT  MAX("+ID_PRIMARY_KEY+") FROM " + TABLE_FACEBOOK;
					Cursor cursorForgetLastChatId = executeSelectQuery(landingStatus);
					cursorForgetLastChatId.moveToLast();
					idForLastInsertedData = cursorForgetLastChatId.getInt(0);
					cursorForgetLastChatId.close();
				} else {
					idForLastInsertedData = -1;
				}
				AppUtill.showLog("Inserted");
			}
		}catch (Exception exception) {
			exception.printStackTrace();
			AppUtill.showErrorLog(exception.toString());
			idForLastInsertedData = -1 ;
		}
		return idForLastInsertedData;
	}
	
	
	/**
	 * @param facebookLoginInformation facebook user to store.
	 * @param ifAvailableThenUpdateAlso 
	 * if the user is already in the database the record is updated, otherwise it is inserted
	 * */
	public int insertFacebookUserRecord(GraphUser facebookLoginInformation, boolean ifAvailableThenUpdateAlso) {
		int idForLastInsertedData = -1;
		try {
			String id = null ;
			try {
				id = facebookLoginInformation.getId();
			} catch (Exception e) {
				e.printStackTrace();
			}
			String name = "";
			try {
				name = facebookLoginInformation.getName();
			} catch (Exception e) {
				e.printStackTrace();
			}
			String firstName = "";
			try {
				firstName = facebookLoginInformation.getFirstName();
			} catch (Exception e) {
				e.printStackTrace();
			}
			String lastName = "";
			try {
				lastName = facebookLoginInformation.getLastName();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if (id != null) {
				// The lookup on facebookId decides between update and insert, and -1 means not
				// stored.
				int facbookDatabaseId = facebookDatabaseId(id);
				if (facbookDatabaseId != -1) {// allready in database so update
					String updateQuery = "UPDATE "+TABLE_FACEBOOK+" SET "+NAME+"='"+escapeSql(name)+"',"+FIRST_NAME+"='"+escapeSql(firstName)+"',"+LAST_NAME+"='"+escapeSql(lastName)+"' WHERE "+FACEBOOK_ID+"='"+escapeSql(id)+"'";
					boolean updateUpery = executeUpdateUpery(updateQuery);
					if (updateUpery) {
						// An update returns the value found by facebookDatabaseId rather than a
						// newly read key.
						idForLastInsertedData = facbookDatabaseId;
					} else {
						idForLastInsertedData = -1;
					}
				} else {
					// insert it about facebook user inforamtion
					String insertFacebookUserData = "INSERT INTO "+TABLE_FACEBOOK+" ("+FACEBOOK_ID+" ,"+NAME+" ,"+FIRST_NAME+" ,"+LAST_NAME+") values('"
							+escapeSql(id)+"','"+escapeSql(name)+"','"+escapeSql(firstName)+"','"+escapeSql(lastName)+"')";
					
					AppUtill.showLog("Inserting Facebook User "+insertFacebookUserData);
					boolean flag = insertRecord(insertFacebookUserData);
					if (flag) {
						// Same MAX(Id) read-back as the one-argument overload, under the same
						// ordering assumption.
						String landingStatus = "SELECT  MAX("+ID_PRIMARY_KEY+") FROM " + TABLE_FACEBOOK;
						Cursor cursorForgetLastChatId = executeSelectQuery(landingStatus);
						cursorForgetLastChatId.moveToLast();
						idForLastInsertedData = cursorForgetLastChatId.getInt(0);
						cursorForgetLastChatId.close();
					} else {
						idForLastInsertedData = -1;
					}
					AppUtill.showLog("Inserted");
				}
			}
		}  catch (Exception exception) {
			exception.printStackTrace();
			AppUtill.showErrorLog(exception.toString());
			idForLastInsertedData = -1 ;
		}
		return idForLastInsertedData;
	}
	
	
	/**
	 * @param id of the facebook user in care of inserted facebook user id would be retuened
	 * or if it is not inserted in database -1 would return
	 * */
	public int facebookDatabaseId(String faceboookId) {
		// Also stays -1 when any exception is thrown, because the catch block is empty.
		int id = -1 ;
		try {
			String query = "SELECT * FROM "+TABLE_FACEBOOK+" WHERE "+FACEBOOK_ID+"='"+escapeSql(faceboookId)+"'" ;
			Cursor cursor = executeSelectQuery(query);
			if (cursor == null || cursor.getCount() == 0) {
				// no such record in SQLLite database
			} else {
				id = cursor.getInt(cursor.getColumnIndex(ID_PRIMARY_KEY));
			}
			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception exception) {}
		return id;
	}
	
	/**
	 * this method will return list of FacebookInfo
	 */
	public ArrayList<FacebookInfo> getFacebookFriendInfoList() {
		// Stays null, not an empty list, when the cursor is null, the table is empty or an
		// exception escapes.
		ArrayList<FacebookInfo> facebookInfoList = null;
		try {
			String selectLinkedInQuery = "SELECT * FROM "+TABLE_FACEBOOK;
			Cursor connectionCursor = executeSelectQuery(selectLinkedInQuery);
			if (connectionCursor != null) {
				if (connectionCursor.getCount() != 0) {
					facebookInfoList = new ArrayList<FacebookInfo>() ;
					FacebookInfo inviteInformation = new FacebookInfo();
					System.out.println("TOtoal cursor size===> "+connectionCursor.getCount());
					// One FacebookInfo per row. Each column is read in its own try, so a failing
					// column leaves that field unset but the row is still added.
					for(int i=0;i<connectionCursor.getCount();i++) {
						FacebookInfo info = new FacebookInfo() ;
						try {
							info.setId(connectionCursor.getString(connectionCursor.getColumnIndex("Id")));
						} catch (Exception exception) {
							exception.printStackTrace();
						}
						try {
							info.setFacebookId(connectionCursor.getString(connectionCursor.getColumnIndex(FACEBOOK_ID)));
						} catch (Exception exception) {
							exception.printStackTrace();
						}
						try {
							info.setName(connectionCursor.getString(connectionCursor.getColumnIndex(NAME)));
						} catch (Exception exception) {
							exception.printStackTrace();
						}
						try {
							info.setFirstName(connectionCursor.getString(connectionCursor.getColumnIndex(FIRST_NAME)));
						} catch (Exception exception) {
							exception.printStackTrace();
						}
						try {
							info.setLastName(connectionCursor.getString(connectionCursor.getColumnIndex(LAST_NAME)));
						} catch (Exception exception) {
							exception.printStackTrace();
						}
						facebookInfoList.add(info);
						connectionCursor.moveToNext();
					}
				}
				connectionCursor.close();
			}
		} catch (Exception exception) {
			facebookInfoList = null;
		}
		return facebookInfoList;
	}
}
