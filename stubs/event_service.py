#!/usr/bin/env python3
"""Stand-in for three outside services the app talks to, for local runs and tests:
- the event web service that UtilityEventApp's URLs name (DOMAIN_NAME + "eventApp/ws/..."),
- the app store's listing page that VersionChecker reads the published version from (/store/version),
- Twitter's REST search API that twitter4j calls (/twitter/1.1/search/tweets.json).

It answers from stubs/event_data.json and from its in-memory state (what one call stores, later calls
return); images come from stubs/images/. Paths under /_test/ let tests read and change the state.

Start: python3 stubs/event_service.py PORT   (binds 127.0.0.1, prints "listening on PORT")
"""
import base64
import json
import os
import random
import sys
import threading
import time
import urllib.parse
from datetime import datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "event_data.json"), encoding="utf-8") as f:
	DATA = json.load(f)
USERS = DATA["users"]
LOCK = threading.Lock()
STATE = {
	"store_version": DATA["store_version"],
	"outbox": [],            # {email, otp, user_id} per join e-mail sent
	"hits": [],              # hit log requests as received
	"logouts": [],           # {user_id, gcm_token}
	"members": list(DATA["members"]),
	"meetings": [dict(m) for m in DATA["meetings"]],
	"messages": [dict(m) for m in DATA["messages"]],
	"conversations": {},     # "lowId-highId" -> conversation tag
	"notifications_read": {},  # user_id -> ids of notifications listed to that user
	"requests": {},          # path -> number of requests received
}


def ok(**kw):
	return dict(status="Success", **kw)


def fail(msg):
	return {"status": "Fail", "msg": msg}


def now_ms():
	return str(int(time.time() * 1000))


def profile(uid, *keys):
	u = USERS.get(uid, {})
	return {k: u.get(k, "") for k in keys}


def conversation_tag(a, b):
	key = "-".join(sorted([a, b], key=int))
	return STATE["conversations"].setdefault(key, len(STATE["conversations"]) + 1)


for _m in STATE["messages"]:
	conversation_tag(_m["user_sender_id"], _m["user_receiver_id"])


def chat_item(m):
	item = {k: m[k] for k in ("message_id", "message_text", "user_sender_id", "user_receiver_id", "read_unread", "create_time_mili")}
	item.update(profile(m["user_sender_id"], "firstname", "lastname", "profile_img"))
	return item


def unread_messages(uid):
	return [m for m in STATE["messages"] if m["user_receiver_id"] == uid and m["read_unread"] == "1"]


def event_notifications(event_id):
	return [n for n in DATA["notifications"] if n["event_id"] == event_id]


# ---- event service handlers: each takes the request JSON (or form fields) and returns the answer ----

def side_bar(j):
	ev = DATA["events"].get(j.get("event_id"))
	return ok(color=ev["color"]) if ev else fail("No such event")


def event_details(j):
	ev = DATA["events"].get(j.get("event_id"))
	if not ev:
		return fail("No such event")
	uid = j.get("user_id") or ""
	data = {k: v for k, v in ev.items() if k != "color"}
	read = STATE["notifications_read"].get(uid, [])
	data.update(
		userCommunityExist=("1" if uid in STATE["members"] else "0") if uid else "",
		msg_count=str(len(unread_messages(uid))) if uid else "0",
		noti_count=str(len([n for n in event_notifications(j["event_id"]) if n["id"] not in read])) if uid else "0")
	return ok(data=data)


def user_info(j):
	uid = j.get("user_id")
	if uid not in USERS:
		return fail("No such user")
	return ok(data=dict(user_id=uid, **profile(uid, "firstname", "lastname", "email", "profile_img", "designation", "organization")))


def login(j):
	for uid, u in USERS.items():
		if u["email"].lower() == (j.get("email") or "").strip().lower() and u["password"] == j.get("password"):
			return ok(data=dict(user_id=uid, **profile(uid, "firstname", "lastname", "email", "profile_img")))
	return fail("Invalid email or password")


def logout(j):
	STATE["logouts"].append({"user_id": j.get("user_id", ""), "gcm_token": j.get("gcm_token", "")})
	return ok()


def hit_log(j):
	STATE["hits"].append(j)
	return ok()


def decode_email(j):
	try:
		return base64.b64decode("".join((j.get("email") or "").split())).decode("utf-8").strip()
	except ValueError:
		return ""


def join_email(j):
	email = decode_email(j)
	if "@" not in email:
		return fail("Please enter a valid email address")
	if j.get("user_id") not in USERS:
		return fail("Please login")
	otp = str(random.randint(1000, 9999))
	STATE["outbox"].append({"email": email, "otp": otp, "user_id": j["user_id"]})
	return ok(msg="An OTP has been sent to " + email)


def join_verify(j):
	email = decode_email(j)
	sent = [o for o in STATE["outbox"] if o["email"] == email and o["user_id"] == j.get("user_id")]
	if not sent or sent[-1]["otp"] != str(j.get("otp", "")).strip():
		return fail("Invalid OTP")
	if j["user_id"] not in STATE["members"]:
		STATE["members"].append(j["user_id"])
	return ok(msg="You have joined the community")


def chat_history(j):
	"""Pages of 20, page 0 the newest; the user's unread messages in the page become read."""
	me, other, page = j.get("user_id"), j.get("target_id"), int(j.get("page_no") or 0)
	if me not in USERS or other not in USERS:
		return fail("No such user")
	key = "-".join(sorted([me, other], key=int))
	if key not in STATE["conversations"]:
		return ok()
	conv = [m for m in STATE["messages"] if {m["user_sender_id"], m["user_receiver_id"]} == {me, other}]
	conv.sort(key=lambda m: int(m["message_id"]), reverse=True)
	items = [chat_item(m) for m in conv[page * 20:page * 20 + 20]]
	for m in conv[page * 20:page * 20 + 20]:
		if m["user_receiver_id"] == me:
			m["read_unread"] = "0"
	return ok(conversation_tag=STATE["conversations"][key], data=items)


def send_message(j):
	sender, receiver, text = j.get("user_sender_id"), j.get("user_receiver_id"), (j.get("message_text") or "").strip()
	if sender not in USERS:
		return fail("Please login")
	if receiver not in USERS or receiver == sender:
		return fail("Unknown receiver")
	if not text:
		return fail("Enter your message first")
	m = {"message_id": str(max([int(x["message_id"]) for x in STATE["messages"]] + [0]) + 1),
		"user_sender_id": sender, "user_receiver_id": receiver, "message_text": text,
		"create_time_mili": now_ms(), "read_unread": "1"}
	STATE["messages"].append(m)
	conversation_tag(sender, receiver)
	return ok(data=dict(chat_item(m), read_unread="0"))


def recent_chats(j):
	me = j.get("user_id")
	if me not in USERS:
		return fail("Please login")
	last = {}
	for m in STATE["messages"]:
		if me in (m["user_sender_id"], m["user_receiver_id"]):
			other = m["user_receiver_id"] if m["user_sender_id"] == me else m["user_sender_id"]
			if other not in last or int(m["message_id"]) > int(last[other]["message_id"]):
				last[other] = m
	unread = unread_messages(me)
	rows = [dict(user_id=o, last_msg=m["message_text"], last_chat_id=m["message_id"],
		unread_count=str(len([u for u in unread if u["user_sender_id"] == o])), is_blocked="0",
		**profile(o, "firstname", "lastname", "profile_img")) for o, m in last.items()]
	rows.sort(key=lambda r: int(r["last_chat_id"]), reverse=True)
	return ok(data=rows)


def notification_list(j):
	"""The event's notifications, newest first, with the sender's name and photo when the sender is a user (not
	the organizer); listing them marks them read for the user."""
	uid = j.get("user_id") or ""
	notes = sorted(event_notifications(j.get("event_id")), key=lambda n: int(n["time"]), reverse=True)
	read = STATE["notifications_read"].setdefault(uid, [])
	read.extend(n["id"] for n in notes if n["id"] not in read)
	return ok(data=[dict(id=n["id"], user_id=n["user_id"], msg=n["msg"], time=n["time"],
		**(profile(n["user_id"], "firstname", "lastname", "profile_img") if n["user_id"] in USERS else {})) for n in notes])


def forum_list(j):
	return ok(data=[dict(id=t["id"], title=t["title"], description=t["description"], user_id=t["user_id"],
		**profile(t["user_id"], "firstname", "lastname", "profile_img"))
		for t in DATA["forums"] if t["event_id"] == j.get("event_id")])


def forum_comments(j):
	topic = [t for t in DATA["forums"] if t["event_id"] == j.get("event_id") and t["id"] == str(j.get("forum_id"))]
	if not topic:
		return fail("No such topic")
	return ok(data=[dict(id=c["id"], user_id=c["user_id"], comment=c["comment"], create_time_mili=c["create_time_mili"],
		**profile(c["user_id"], "firstname", "lastname", "profile_img")) for c in topic[0]["comments"]])


def bookmark_list(j):
	uid = j.get("user_id") or ""
	if uid not in USERS:
		return {"status": "Fail", "msg": "Please login"}
	keys = ("firstname", "lastname", "profile_img", "designation", "organization", "aboutme",
		"linkedin_public_url", "fb_id", "twitter_public_url", "create_time_mili")
	return {"status": "Success", "msg": "Success",
		"data": [dict(user_id=b, is_bookmark="1", **profile(b, *keys)) for b in DATA["bookmarks"].get(uid, [])]}


def meeting_item(m):
	item = {k: m[k] for k in ("id", "user_id", "receiver_user_id", "request_time", "is_approved", "accept_time")}
	item["meeting_title"] = base64.b64encode(m["title"].encode("utf-8")).decode("ascii")
	for prefix, uid in (("sender_", m["user_id"]), ("receiver_", m["receiver_user_id"])):
		for k, v in profile(uid, "firstname", "lastname", "profile_img", "designation", "organization").items():
			item[prefix + k] = v
	return item


def meeting_list(j):
	uid = str(j.get("user_id") or "")
	return ok(meetingList=[meeting_item(m) for m in STATE["meetings"] if uid in (m["user_id"], m["receiver_user_id"])],
		cancel_time=DATA["cancel_time"].get(uid, []))


def book_meeting(f):
	me, other = f.get("user_id", ""), f.get("target_id", "")
	if me not in USERS:
		return fail("Please login")
	if other not in USERS or other == me:
		return fail("Please choose an attendee to meet")
	try:
		title = base64.b64decode("".join(f.get("title", "").split())).decode("utf-8").strip()
		slot = datetime.strptime(f.get("selected_date", "") + " " + f.get("selected_time", ""), "%Y-%m-%d %I:%M %p")
	except ValueError:
		return fail("Invalid meeting request")
	when = slot.strftime("%Y-%m-%d %H:%M:%S")
	if any(when in DATA["cancel_time"].get(u, []) for u in (me, other)):
		return fail("This slot is not available")
	if any(m["request_time"] == when and m["is_approved"] != "2" and {me, other} & {m["user_id"], m["receiver_user_id"]}
			for m in STATE["meetings"]):
		return fail("This slot is already booked")
	STATE["meetings"].append({"id": str(max([int(m["id"]) for m in STATE["meetings"]] + [0]) + 1), "user_id": me,
		"receiver_user_id": other, "title": title, "request_time": when, "is_approved": "0", "accept_time": ""})
	return ok(msg="Your meeting request has been sent")


def answer_meeting(approved):
	"""Approve ("1") or decline ("2") a pending request; only its receiver may answer it."""
	def handler(j):
		for m in STATE["meetings"]:
			if m["id"] == str(j.get("meeting_id")) and m["receiver_user_id"] == str(j.get("user_id")) and m["is_approved"] == "0":
				m["is_approved"] = approved
				m["accept_time"] = datetime.now().strftime("%Y-%m-%d %H:%M:%S") if approved == "1" else ""
				return ok(msg="Meeting request " + ("approved" if approved == "1" else "declined"))
		return fail("No such meeting request")
	return handler


WS = "/eventApp/ws/customAppEngine/"
# path -> (name of the query parameter holding the URL-encoded JSON, or None for a form POST; handler)
ROUTES = {
	WS + "sideBar.php": ("SideBar_Request", side_bar),
	WS + "eventDetails.php": ("Eventalldetails_Request", event_details),
	WS + "useralldetails.php": ("Useralldetails_Request", user_info),
	WS + "login.php": ("Login_Request", login),
	WS + "logout.php": ("Logout_Request", logout),
	"/eventApp/ws/hitLog.php": ("HitLog_Request", hit_log),
	WS + "sendJoincommunityOTPMail.php": ("sendOTPData", join_email),
	WS + "verifyOTPMail.php": ("OTPData", join_verify),
	WS + "getmessage.php": ("Getmessage_Request", chat_history),
	WS + "sendmessage.php": ("Sendmessage_Request", send_message),
	WS + "recentmessage.php": ("Recentmessage_Request", recent_chats),
	WS + "notificationList.php": ("request", notification_list),
	WS + "discussionForum.php": ("DiscussionForumDataRequest", forum_list),
	WS + "getDiscussionForumComments.php": ("GetDiscussionForumCommentsData", forum_comments),
	WS + "getBookmarkList.php": ("BookmarkData", bookmark_list),
	WS + "getMeetingRequests.php": ("getMeetingRequestsData", meeting_list),
	WS + "bookAMeetingRequest.php": (None, book_meeting),
	WS + "approveMeetingRequest.php": ("approveMeetingRequest", answer_meeting("1")),
	WS + "declineMeetingRequest.php": ("declineMeetingRequest", answer_meeting("2")),
}


# ---- Twitter search stand-in (the JSON twitter4j 4.0.7 parses) ----

def tweets(params, base):
	q = params.get("q", "").lower()
	statuses = []
	for t in DATA["tweets"]:
		if q and q not in t["text"].lower():
			continue
		status = {"id": t["id"], "id_str": str(t["id"]), "text": t["text"],
			"created_at": time.strftime("%a %b %d %H:%M:%S +0000 %Y", time.gmtime(int(t["time"]) / 1000)),
			"user": dict(t["user"], id_str=str(t["user"]["id"])), "entities": {"hashtags": [], "urls": [], "user_mentions": []}}
		if t["media"]:
			url = base + "eventApp/ws/images/tweet/" + t["media"]
			size = {"w": 64, "h": 48, "resize": "fit"}
			status["entities"]["media"] = [{"id": t["id"] + 10 ** 17, "id_str": str(t["id"] + 10 ** 17), "media_url": url,
				"media_url_https": url, "url": url, "display_url": url, "expanded_url": url, "type": "photo",
				"indices": [0, 0], "sizes": {k: size for k in ("thumb", "small", "medium", "large")}}]
		statuses.append(status)
	meta = {"completed_in": 0.001, "max_id": max([s["id"] for s in statuses] + [0]), "since_id": 0,
		"query": urllib.parse.quote(params.get("q", "")), "count": len(statuses), "refresh_url": "", "next_results": ""}
	return {"statuses": statuses, "search_metadata": meta}


# ---- HTTP plumbing ----

class Handler(BaseHTTPRequestHandler):
	def log_message(self, *args):
		pass

	def send(self, code, body, ctype="application/json; charset=utf-8"):
		if not isinstance(body, bytes):
			body = (body if isinstance(body, str) else json.dumps(body)).encode("utf-8")
		self.send_response(code)
		self.send_header("Content-Type", ctype)
		self.send_header("Content-Length", str(len(body)))
		self.end_headers()
		self.wfile.write(body)

	def do_GET(self):
		self.handle_request({})

	def do_POST(self):
		body = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8")
		self.handle_request(dict(urllib.parse.parse_qsl(body, keep_blank_values=True)))

	def handle_request(self, form):
		url = urllib.parse.urlsplit(self.path)
		path = urllib.parse.unquote(url.path)
		params = dict(urllib.parse.parse_qsl(url.query, keep_blank_values=True))
		params.update(form)
		with LOCK:
			STATE["requests"][path] = STATE["requests"].get(path, 0) + 1
			if path in ROUTES:
				name, handler = ROUTES[path]
				if name is None:
					return self.send(200, handler(params))
				try:
					request = json.loads(params[name])
				except (KeyError, ValueError):
					return self.send(200, fail("Invalid request"))
				return self.send(200, handler(request if isinstance(request, dict) else {}))
			if path.startswith("/eventApp/ws/images/"):
				file = os.path.join(HERE, "images", os.path.basename(path))
				if os.path.isfile(file):
					with open(file, "rb") as f:
						return self.send(200, f.read(), "image/png")
			elif path == "/store/version":
				return self.send(200, STATE["store_version"], "text/plain; charset=utf-8")
			elif path == "/twitter/1.1/search/tweets.json":
				return self.send(200, tweets(params, "http://%s:%d/" % self.server.server_address))
			elif path == "/_test/state":
				return self.send(200, STATE)
			elif path == "/_test/set" and params.get("key") in ("store_version",):
				STATE[params["key"]] = params.get("value", "")
				return self.send(200, ok())
			elif path == "/_test/set" and params.get("key") in ("ticketing", "transactOnce", "buttonName"):
				DATA["events"]["512"][params["key"]] = params.get("value", "")
				return self.send(200, ok())
			self.send(404, {"status": "Fail", "msg": "Not found"})


if __name__ == "__main__":
	port = int(sys.argv[1])
	server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
	print("listening on %d" % port, flush=True)
	server.serve_forever()
